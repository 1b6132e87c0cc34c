/*
 * Wraps a classify-row layout: one rounded icon, six classify text views and a title, each held in
 * a typed field. inflate inflates the layout resource detached and attaches it only on request,
 * then defers to bind. bind resolves every child by id in declaration order and throws on the
 * first one missing. ItemMainHeadBinding also calls bind on its included classify view, so the
 * root given here can be an included subtree rather than a freshly inflated one.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemMainClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView classifyText1;

  @NonNull
  public final TextView classifyText2;

  @NonNull
  public final TextView classifyText3;

  @NonNull
  public final TextView classifyText4;

  @NonNull
  public final TextView classifyText5;

  @NonNull
  public final TextView classifyText6;

  @NonNull
  public final TextView title;

  private ItemMainClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView icon, @NonNull TextView classifyText1,
      @NonNull TextView classifyText2, @NonNull TextView classifyText3,
      @NonNull TextView classifyText4, @NonNull TextView classifyText5,
      @NonNull TextView classifyText6, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.classifyText1 = classifyText1;
    this.classifyText2 = classifyText2;
    this.classifyText3 = classifyText3;
    this.classifyText4 = classifyText4;
    this.classifyText5 = classifyText5;
    this.classifyText6 = classifyText6;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_main_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, text1 to text6, then title. If a layout lacks both the icon
    // and text3, the exception therefore names iv_classify, the first id checked.
    missingId: {
      id = R.id.iv_classify;
      RoundedImageView icon = (RoundedImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The six text views use distinct ids, and each must exist. Leaving one out of the layout
      // makes bind throw instead of yielding a binding with fewer texts.
      id = R.id.tv_main_classify_text1;
      TextView classifyText1 = (TextView) rootView.findViewById(id);
      if (classifyText1 == null) {
        break missingId;
      }

      id = R.id.tv_main_classify_text2;
      TextView classifyText2 = (TextView) rootView.findViewById(id);
      if (classifyText2 == null) {
        break missingId;
      }

      id = R.id.tv_main_classify_text3;
      TextView classifyText3 = (TextView) rootView.findViewById(id);
      if (classifyText3 == null) {
        break missingId;
      }

      id = R.id.tv_main_classify_text4;
      TextView classifyText4 = (TextView) rootView.findViewById(id);
      if (classifyText4 == null) {
        break missingId;
      }

      id = R.id.tv_main_classify_text5;
      TextView classifyText5 = (TextView) rootView.findViewById(id);
      if (classifyText5 == null) {
        break missingId;
      }

      id = R.id.tv_main_classify_text6;
      TextView classifyText6 = (TextView) rootView.findViewById(id);
      if (classifyText6 == null) {
        break missingId;
      }

      // tv_title is the same id name that the other item bindings in this package look up, so it
      // resolves to the same resource constant in each layout.
      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after all lookups have passed.
      return new ItemMainClassifyBinding((ConstraintLayout) rootView, icon, classifyText1,
          classifyText2, classifyText3, classifyText4, classifyText5, classifyText6, title);
    }
    // The message carries the resource name of the id left in id by the failed step, not its raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
