/*
 * Holds typed references to an inflated layout's root ConstraintLayout and nine required children,
 * one of them a Space. inflate creates the view tree and delegates to bind, which searches for all
 * nine IDs in a fixed order and calls the constructor only if every search returns a view. A
 * failed search stops the scan at once and produces a NullPointerException naming that ID, so a
 * returned binding never holds a null field.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;
import com.torleren.widget.CheckableImageButton;

public final class FragmentAccessoryLiveTitleBarPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageButton danmakuCheckBox;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView dlnaButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView speedButton;

  @NonNull
  public final CommonShapeTextView livingText;

  @NonNull
  public final CommonShapeTextView payTypeText;

  @NonNull
  public final TextView speedText;

  /**
   * A Space is looked up and stored like the other views, so removing it from the layout makes
   * bind fail.
   */
  @NonNull
  public final Space speedSpace;

  /**
   * Plain assignment with no checks; only bind verifies that each view was found.
   */
  public FragmentAccessoryLiveTitleBarPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageButton danmakuCheckBox, @NonNull ImageView backButton,
      @NonNull ImageView dlnaButton, @NonNull ImageView shareButton,
      @NonNull ImageView speedButton, @NonNull CommonShapeTextView livingText,
      @NonNull CommonShapeTextView payTypeText, @NonNull TextView speedText,
      @NonNull Space speedSpace) {
    this.rootView = rootView;
    this.danmakuCheckBox = danmakuCheckBox;
    this.backButton = backButton;
    this.dlnaButton = dlnaButton;
    this.shareButton = shareButton;
    this.speedButton = speedButton;
    this.livingText = livingText;
    this.payTypeText = payTypeText;
    this.speedText = speedText;
    this.speedSpace = speedSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching is left to addView below, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_live_title_bar_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarPortraitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each break carries id to the throw with its last value; with the first four children present
    // but iv_speed absent, the message names R.id.iv_speed and the last four IDs are never
    // searched.
    missingId: {
      id = R.id.cb_danmaku;
      CheckableImageButton danmakuCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (danmakuCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_dlna;
      ImageView dlnaButton = ViewBindings.findChildViewById(rootView, id);
      if (dlnaButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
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

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.v_speed;
      Space speedSpace = ViewBindings.findChildViewById(rootView, id);
      if (speedSpace == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentAccessoryLiveTitleBarPortraitBinding((ConstraintLayout) rootView,
          danmakuCheckBox, backButton, dlnaButton, shareButton, speedButton, livingText, payTypeText,
          speedText, speedSpace);
    }
    // The ID is converted to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
