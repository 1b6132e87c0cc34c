/*
 * Binds the item_talker_v9_head_banner_view_ad_item layout, whose FrameLayout root holds two
 * FrameLayouts, a rounded cover image, a badge text view and a title. inflate creates the views
 * and defers to bind. bind resolves the five children in order and throws on the first missing
 * one. Unlike the head bindings in this package, include_banner is kept here as a raw FrameLayout
 * rather than wrapped in IncludeCommonBannerBinding.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_base.R;

public final class ItemTalkerV9HeadBannerViewAdItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  /**
   * This is a plain FrameLayout found by id include_banner; no nested binding is built for it.
   */
  @NonNull
  public final FrameLayout includeBanner;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * This field is typed CommonShapeTextView, so the view with id tv_adBadge must be that class.
   */
  @NonNull
  public final CommonShapeTextView tvAdBadge;

  @NonNull
  public final TextView tvTitle;

  public ItemTalkerV9HeadBannerViewAdItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAd, @NonNull FrameLayout includeBanner,
      @NonNull RoundedImageView ivCover, @NonNull CommonShapeTextView tvAdBadge,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.includeBanner = includeBanner;
    this.ivCover = ivCover;
    this.tvAdBadge = tvAdBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkerV9HeadBannerViewAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkerV9HeadBannerViewAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_talker_v9_head_banner_view_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerV9HeadBannerViewAdItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Lookups run in the order fl_ad, include_banner, iv_cover, tv_adBadge, tv_title, and id keeps
    // the latest. If iv_cover and tv_title were both absent, the message names iv_cover.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.include_banner;
      // Cast to FrameLayout at assignment; a view of a different class with this id throws
      // ClassCastException.
      FrameLayout includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_adBadge;
      // Only a null result breaks to the error path; a view of the wrong class throws
      // ClassCastException at this assignment instead.
      CommonShapeTextView tvAdBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout and throws ClassCastException otherwise.
      return new ItemTalkerV9HeadBannerViewAdItemBinding((FrameLayout) rootView, flAd, includeBanner,
          ivCover, tvAdBadge, tvTitle);
    }
    // This converts the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
