/*
 * Binds the layout_share layout. inflate builds its views, and bind collects a guideline, three
 * images and two text views by id into one immutable holder. Lookups run in a fixed order, and the
 * first missing id aborts binding with a NullPointerException naming it, so a returned binding
 * always has every field set.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Guideline is looked up and checked like any other child, so a layout without guide_top
   * fails to bind even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final ImageView leftQuotesImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  public LayoutShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline topGuideline,
      @NonNull ImageView qrcodeImage, @NonNull ImageView leftQuotesImage,
      @NonNull ImageView coverImage, @NonNull TextView summaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.qrcodeImage = qrcodeImage;
    this.leftQuotesImage = leftQuotesImage;
    this.coverImage = coverImage;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent. When attachToParent is true the root
    // is added by hand, and parent must then not be null.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checked order is guide_top, img_qrcode, img_quotes_left, iv_cover, tv_summary, tv_title.
    // Only the first absent id is reported, because id is overwritten just before each lookup.
    missingId: {
      id = R.id.guide_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.img_quotes_left;
      ImageView leftQuotesImage = ViewBindings.findChildViewById(rootView, id);
      if (leftQuotesImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here, after all child lookups have succeeded.
      return new LayoutShareBinding((ConstraintLayout) rootView, topGuideline,
          qrcodeImage, leftQuotesImage, coverImage, summaryText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
