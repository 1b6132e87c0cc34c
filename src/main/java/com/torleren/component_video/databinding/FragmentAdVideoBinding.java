/*
 * Maps the fragment_ad_video layout onto typed fields: a mute toggle, back and full-screen icons,
 * a background image, an ad badge, a skip text and a banner video view under a ConstraintLayout
 * root. inflate() creates the tree and delegates to bind(). bind() looks up the seven children one
 * by one and, as soon as one is missing, throws a NullPointerException naming it. The fields are
 * final and set only by the constructor, so a binding returned by bind() holds every one of those
 * views.
 */
package com.torleren.component_video.databinding;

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

import com.torleren.component_video.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.video.BannerVideoView;

@SuppressWarnings("ALL")
public final class FragmentAdVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageButton muteButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView fullScreenIcon;

  @NonNull
  public final TextView adBadge;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final BannerVideoView bannerVideo;

  public FragmentAdVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageButton muteButton, @NonNull ImageView backIcon,
      @NonNull ImageView background, @NonNull ImageView fullScreenIcon, @NonNull TextView adBadge,
      @NonNull TextView skipText, @NonNull BannerVideoView bannerVideo) {
    this.rootView = rootView;
    this.muteButton = muteButton;
    this.backIcon = backIcon;
    this.background = background;
    this.fullScreenIcon = fullScreenIcon;
    this.adBadge = adBadge;
    this.skipText = skipText;
    this.bannerVideo = bannerVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_video, parent, false);
    // parent must be non-null here; the view is added by hand because inflating with attach set to
    // true would return the parent instead of the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; for example, if iv_fullScreen is absent, the break leaves id
    // at R.id.iv_fullScreen and the message names that entry.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.ci_mute;
      CheckableImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_fullScreen;
      ImageView fullScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenIcon == null) {
        break missingId;
      }

      id = R.id.tv_adBadge;
      TextView adBadge = ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.vv_banner_video;
      BannerVideoView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast assumes the root view is a ConstraintLayout.
      return new FragmentAdVideoBinding((ConstraintLayout) rootView, muteButton, backIcon,
          background, fullScreenIcon, adBadge, skipText, bannerVideo);
    }
    // getResourceName renders the failing id as package:id/entry, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
