/*
 * Binds the video advertisement screen: a constraint root holding the banner video view, a
 * background image, a widget container and the controls for mute, back, full screen, the ad badge
 * and skip. All construction goes through bind, whether it is reached from an inflate overload or
 * called directly on an existing tree. bind looks up the eight children in a fixed order and stops
 * at the first one missing, throwing with that ID's resource name; the holder is made only when
 * all eight resolve. The holder keeps final references and does no work of its own beyond
 * returning the root.
 */
package com.torleren.component_media.databinding;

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

import com.torleren.component_media.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FitWindowConstraintLayout;
import com.torleren.widget.video.BannerVideoView;

/**
 * 广告视图(视频)
 */
public final class FragmentAdVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as CheckableImageButton, so the view under ci_mute must be that class or a subclass
   * for the assignment from the generic lookup to succeed.
   */
  @NonNull
  public final CheckableImageButton muteButton;

  @NonNull
  public final FitWindowConstraintLayout widgetContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView fullScreenIcon;

  @NonNull
  public final TextView adBadgeText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final BannerVideoView bannerVideo;

  public FragmentAdVideoBinding(@NonNull ConstraintLayout root,
      @NonNull CheckableImageButton muteButton, @NonNull FitWindowConstraintLayout widgetContainer,
      @NonNull ImageView backIcon, @NonNull ImageView bgImage, @NonNull ImageView fullScreenIcon,
      @NonNull TextView adBadgeText, @NonNull TextView skipText,
      @NonNull BannerVideoView bannerVideo) {
    this.root = root;
    this.muteButton = muteButton;
    this.widgetContainer = widgetContainer;
    this.backIcon = backIcon;
    this.bgImage = bgImage;
    this.fullScreenIcon = fullScreenIcon;
    this.adBadgeText = adBadgeText;
    this.skipText = skipText;
    this.bannerVideo = bannerVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, the inflater would return the parent instead of the inflated
    // root, so it stays false and attaching is done by hand below; bind therefore always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. id is
    // overwritten before each lookup, so at a break it names the current one.
    missingId: {
      id = R.id.ci_mute;
      CheckableImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.cl_widgetContainer;
      FitWindowConstraintLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_fullScreen;
      ImageView fullScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenIcon == null) {
        break missingId;
      }

      id = R.id.tv_adBadge;
      TextView adBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (adBadgeText == null) {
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

      // All eight children are non-null here. Casting rootView to ConstraintLayout throws
      // ClassCastException if bind was handed a root of another type.
      return new FragmentAdVideoBinding((ConstraintLayout) rootView, muteButton, widgetContainer,
          backIcon, bgImage, fullScreenIcon, adBadgeText, skipText, bannerVideo);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
