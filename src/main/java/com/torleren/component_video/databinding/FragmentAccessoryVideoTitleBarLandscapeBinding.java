/*
 * Binds the landscape title bar layout: a ConstraintLayout root with audio, back, DLNA and share
 * images and a CommonShapeTextView for the pay type. Both inflate overloads end in bind, which
 * finds the five children in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. It holds the same back and pay-type fields as the DLNA title bar binding, plus
 * three more images.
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

public final class FragmentAccessoryVideoTitleBarLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDlna;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CommonShapeTextView tvPayType;

  public FragmentAccessoryVideoTitleBarLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull ImageView ivDlna,
      @NonNull ImageView ivShare, @NonNull CommonShapeTextView tvPayType) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivDlna = ivDlna;
    this.ivShare = ivShare;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; with attachToParent true the root is added below, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_accessory_video_title_bar_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves the first missing ID in the order
    // iv_audio, iv_back, iv_dlna, iv_share, tv_payType; with iv_dlna and tv_payType both absent,
    // only iv_dlna is reported.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dlna;
      ImageView ivDlna = ViewBindings.findChildViewById(rootView, id);
      if (ivDlna == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Reached only when all five are found; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentAccessoryVideoTitleBarLandscapeBinding((ConstraintLayout) rootView, ivAudio,
          ivBack, ivDlna, ivShare, tvPayType);
    }
    // Turns the missing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
