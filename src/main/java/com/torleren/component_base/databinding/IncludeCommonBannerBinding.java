/*
 * Binds the include_common_banner layout's seven children to final fields under a ConstraintLayout
 * root. They include a FrameLayout, a LinearLayout, a TextView, a BGABanner and project view
 * classes for progress, touch and video. inflate builds the tree and hands it to bind, which
 * fetches each child in a fixed order and constructs the binding only once every lookup has
 * succeeded. Any missing ID ends the binding with an exception naming that ID, so no partly filled
 * instance escapes.
 */
package com.torleren.component_base.databinding;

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

import com.torleren.component_base.R;
import com.torleren.view.CircleProgressView;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.torleren.widget.InterceptTouchView;
import com.torleren.widget.video.BannerVideoView;

public final class IncludeCommonBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final InterceptTouchView interceptTouch;

  @NonNull
  public final LinearLayout llContentIndicator;

  @NonNull
  public final CircleProgressView rvProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final BGABanner vpBanner;

  @NonNull
  public final BannerVideoView vvBannerVideo;

  /**
   * Stores the given views without checks; bind is the path that verifies they exist before
   * calling it.
   */
  public IncludeCommonBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull InterceptTouchView interceptTouch,
      @NonNull LinearLayout llContentIndicator, @NonNull CircleProgressView rvProgress,
      @NonNull TextView tvProgress, @NonNull BGABanner vpBanner,
      @NonNull BannerVideoView vvBannerVideo) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.interceptTouch = interceptTouch;
    this.llContentIndicator = llContentIndicator;
    this.rvProgress = rvProgress;
    this.tvProgress = tvProgress;
    this.vpBanner = vpBanner;
    this.vvBannerVideo = vvBannerVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root instead of parent. addView
    // then attaches it, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_common_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and a null result breaks out here, so the thrown
    // message names the first absent child. For example, a layout missing both rv_progress and
    // vp_banner reports rv_progress.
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
      LinearLayout llContentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llContentIndicator == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      CircleProgressView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      BGABanner vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.vv_banner_video;
      BannerVideoView vvBannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvBannerVideo == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, since only its children were
      // checked by ID.
      return new IncludeCommonBannerBinding((ConstraintLayout) rootView, flVideo, interceptTouch,
          llContentIndicator, rvProgress, tvProgress, vpBanner, vvBannerVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
