/*
 * Gives typed access to an inflated layout's root ConstraintLayout and four required children.
 * inflate builds the view tree and hands it to bind, which checks each child in a fixed order and
 * constructs the binding only when all four are present. Otherwise bind throws a
 * NullPointerException naming the first absent ID.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class FragmentAccessoryLiveTitleBarDlnaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final CommonShapeTextView livingText;

  @NonNull
  public final CommonShapeTextView payTypeText;

  /**
   * Stores references without validation; bind is the route that ensures each view was actually
   * found.
   */
  public FragmentAccessoryLiveTitleBarDlnaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView shareButton,
      @NonNull CommonShapeTextView livingText, @NonNull CommonShapeTextView payTypeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.livingText = livingText;
    this.payTypeText = payTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarDlnaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarDlnaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_live_title_bar_dlna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarDlnaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves id holding the failed lookup; with iv_back and iv_share found but tv_living
    // absent, the throw below reports R.id.tv_living and tv_payType is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tv_living;
      CommonShapeTextView livingText = ViewBindings.findChildViewById(rootView, id);
      if (livingText == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAccessoryLiveTitleBarDlnaBinding((ConstraintLayout) rootView, backButton,
          shareButton, livingText, payTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
