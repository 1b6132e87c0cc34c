/*
 * Binds the DLNA title bar layout: a ConstraintLayout root with a back image and a
 * CommonShapeTextView for the pay type. bind looks up the two children by ID and throws a
 * NullPointerException naming the first absent one; a root of any type other than ConstraintLayout
 * fails the cast.
 */
package com.torleren.component_video.databinding;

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
import com.torleren.component_video.R;

public final class FragmentAccessoryVideoTitleBarDlnaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CommonShapeTextView here, while the pay-hint binding types its tv_payType as a plain
   * TextView; each binding looks the ID up in its own layout, so the widget type must match per
   * layout.
   */
  @NonNull
  public final CommonShapeTextView tvPayType;

  public FragmentAccessoryVideoTitleBarDlnaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull CommonShapeTextView tvPayType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarDlnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarDlnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_accessory_video_title_bar_dlna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarDlnaBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report iv_back if it is missing,
    // and tv_payType only when iv_back was found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      return new FragmentAccessoryVideoTitleBarDlnaBinding((ConstraintLayout) rootView, ivBack,
          tvPayType);
    }
    // Full resource name of the missing ID, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
