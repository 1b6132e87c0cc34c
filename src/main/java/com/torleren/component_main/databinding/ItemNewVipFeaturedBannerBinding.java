/*
 * Binds the item_new_vip_featured_banner layout: a ConstraintLayout holding a video FrameLayout, a
 * BannerVideoView, a BGABanner and a LinearLayout for content indicators. Inflation goes through
 * bind, which resolves the four children by id, fails with a NullPointerException naming the first
 * one not found, and casts the root to ConstraintLayout. The binding only holds references;
 * nothing here starts video or fills the banner.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.BGABanner;
import com.torleren.widget.video.BannerVideoView;

public final class ItemNewVipFeaturedBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found separately from vvBannerVideo by its own id; the binding does not check whether one
   * contains the other.
   */
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout llContentIndicator;

  @NonNull
  public final BGABanner vpBanner;

  @NonNull
  public final BannerVideoView vvBannerVideo;

  public ItemNewVipFeaturedBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull LinearLayout llContentIndicator,
      @NonNull BGABanner vpBanner, @NonNull BannerVideoView vvBannerVideo) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.llContentIndicator = llContentIndicator;
    this.vpBanner = vpBanner;
    this.vvBannerVideo = vvBannerVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipFeaturedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVipFeaturedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflater returns the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_new_vip_featured_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipFeaturedBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The order is fl_video, ll_contentIndicator, vp_banner, vv_banner_video. For example, if only
    // vp_banner is absent, the first two lookups succeed and the message names vp_banner.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ll_contentIndicator;
      LinearLayout llContentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llContentIndicator == null) {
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

      return new ItemNewVipFeaturedBannerBinding((ConstraintLayout) rootView, flVideo,
          llContentIndicator, vpBanner, vvBannerVideo);
    }
    // Runs only after a break, with id still set to the resource that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
