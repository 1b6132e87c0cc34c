/*
 * Binds the item_main_v9_course_limit_free layout: a ConstraintLayout root with an llContent
 * LinearLayout and a CommonShapeTextView tvPrompt. inflate builds the views and calls bind, which
 * requires both children to be present and reports the first missing one by resource name.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_main.R;

public final class ItemMainV9CourseLimitFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CommonShapeTextView tvPrompt;

  public ItemMainV9CourseLimitFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull CommonShapeTextView tvPrompt) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9CourseLimitFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9CourseLimitFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, so a null parent is
    // valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_main_v9_course_limit_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9CourseLimitFreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // ll_content is checked before tv_prompt, so if the layout lacks both, the error reports
    // ll_content.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      CommonShapeTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Both children were found here, and the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemMainV9CourseLimitFreeBinding((ConstraintLayout) rootView, llContent, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
