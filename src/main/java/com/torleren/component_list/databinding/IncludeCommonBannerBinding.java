/*
 * Holds typed references to the views of the include_common_banner layout: a ConstraintLayout root
 * with a video frame, a touch-intercepting view, an indicator row, a circular progress view with
 * its text, a banner and a banner video view. inflate() builds the view tree, optionally attaches
 * it to a parent, and passes the root to bind(). bind() looks up each required child by id in a
 * fixed order. On the first one absent it throws a NullPointerException naming that id; otherwise
 * it fills every final field through the constructor.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.view.CircleProgressView;
import com.torleren.widget.BGABanner;
import com.torleren.widget.InterceptTouchView;
import com.torleren.widget.video.BannerVideoView;

@SuppressWarnings("ALL")
public final class IncludeCommonBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final InterceptTouchView interceptTouch;

  @NonNull
  public final LinearLayout contentIndicator;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final BannerVideoView bannerVideo;

  public IncludeCommonBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull InterceptTouchView interceptTouch,
      @NonNull LinearLayout contentIndicator, @NonNull CircleProgressView progressView,
      @NonNull TextView progressText, @NonNull BGABanner banner,
      @NonNull BannerVideoView bannerVideo) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.interceptTouch = interceptTouch;
    this.contentIndicator = contentIndicator;
    this.progressView = progressView;
    this.progressText = progressText;
    this.banner = banner;
    this.bannerVideo = bannerVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static IncludeCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; the root is added by hand below so
    // bind() receives the layout root itself, since inflating with attach set to true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.include_common_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonBannerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies exactly which view
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.interceptTouch;
      InterceptTouchView interceptTouch = ViewBindings.findChildViewById(rootView, id);
      if (interceptTouch == null) {
        break missingId;
      }

      id = R.id.ll_contentIndicator;
      LinearLayout contentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contentIndicator == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.vv_banner_video;
      BannerVideoView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast assumes the inflated root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new IncludeCommonBannerBinding((ConstraintLayout) rootView, flVideo, interceptTouch,
          contentIndicator, progressView, progressText, banner, bannerVideo);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; for example,
    // if vp_banner is absent, the message ends in id/vp_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
