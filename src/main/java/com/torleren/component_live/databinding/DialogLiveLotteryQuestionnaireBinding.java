/*
 * Binds the dialog_live_lottery_questionnaire layout, which, unlike the others here, has a
 * ConstraintLayout root; that root holds two ImageViews, a CommonShapeTextView and a TextView.
 * Both inflate overloads reach bind, which looks up the four children in order and throws naming
 * the first id it cannot find. bind also accepts a root inflated elsewhere, as long as it is a
 * ConstraintLayout.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class DialogLiveLotteryQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final CommonShapeTextView tvDetermine;

  @NonNull
  public final TextView tvTitle;

  public DialogLiveLotteryQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivHide,
      @NonNull CommonShapeTextView tvDetermine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHide = ivHide;
    this.tvDetermine = tvDetermine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLotteryQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLotteryQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is consulted only for layout params; the attachment, if requested, follows
    // below.
    View root = inflater.inflate(R.layout.dialog_live_lottery_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLotteryQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // identifies that lookup.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      CommonShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so passing a root of another type to bind ends in
      // ClassCastException once all four children are found.
      return new DialogLiveLotteryQuestionnaireBinding((ConstraintLayout) rootView, ivContent,
          ivHide, tvDetermine, tvTitle);
    }
    // Example: a root that lacks iv_content fails on the first lookup, so the message names
    // R.id.iv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
