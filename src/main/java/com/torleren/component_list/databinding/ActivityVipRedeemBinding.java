/*
 * Binds R.layout.activity_vip_redeem: a ConstraintLayout root holding the ed_input edit field, the
 * iv_clean image, a toolbar and two text views. inflate builds the views, and bind resolves each
 * child id in order, returning a binding only when all five are found. A missing id stops bind at
 * once with a NullPointerException that names it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeEditText;
import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityVipRedeemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * edInput is a CommonShapeEditText, so the view under ed_input must be that class for bind to
   * succeed.
   */
  @NonNull
  public final CommonShapeEditText edInput;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonShapeTextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  public ActivityVipRedeemBinding(@NonNull ConstraintLayout root,
      @NonNull CommonShapeEditText edInput, @NonNull ImageView ivClean, @NonNull Toolbar toolbar,
      @NonNull CommonShapeTextView tvFinish, @NonNull TextView tvTitle) {
    this.root = root;
    this.edInput = edInput;
    this.ivClean = ivClean;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and leaves attaching to the caller.
   */
  @NonNull
  public static ActivityVipRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params and the root is returned
   * unattached; with true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityVipRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ed_input and iv_clean resolve but toolbar does not, id stays R.id.toolbar and the
   * message gives its resource name; the lookups after it never run.
   */
  @NonNull
  public static ActivityVipRedeemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ed_input;
      CommonShapeEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      CommonShapeTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVipRedeemBinding((ConstraintLayout) rootView, edInput, ivClean, toolbar,
          tvFinish, tvTitle);
    }
    // Reached only through a break, so id is one of the values set inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
