/*
 * Binds the item_main_v9_special layout: a ConstraintLayout root with a click view, two rounded
 * images, a BannerVideoView, a badge and two text views. The inflate overloads create the view
 * tree, and both go through bind. bind resolves seven children by id in field order. It stops at
 * the first one missing and reports its resource name in a NullPointerException.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_main.R;
import com.torleren.widget.video.BannerVideoView;

public final class ItemMainV9SpecialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any element with R.id.iv_clickvideo is accepted without a cast to a
   * narrower class.
   */
  @NonNull
  public final View clickVideo;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundedImageView ivHcCover;

  /**
   * Bound from R.id.iv_video, whose prefix does not match the field's class; bind depends on the
   * id, not on the name.
   */
  @NonNull
  public final BannerVideoView videoView;

  @NonNull
  public final CommonShapeTextView tvAdBadge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * The constructor stores the references as given and checks nothing; bind is the path that
   * ensures each argument was found.
   */
  public ItemMainV9SpecialBinding(@NonNull ConstraintLayout rootView, @NonNull View clickVideo,
      @NonNull RoundedImageView ivCover, @NonNull RoundedImageView ivHcCover,
      @NonNull BannerVideoView videoView, @NonNull CommonShapeTextView tvAdBadge,
      @NonNull TextView tvTitle, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.clickVideo = clickVideo;
    this.ivCover = ivCover;
    this.ivHcCover = ivHcCover;
    this.videoView = videoView;
    this.tvAdBadge = tvAdBadge;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9SpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9SpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout params. It is then added
    // by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_v9_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9SpecialBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Across the seven lookups, id always holds the one that failed. For example, if the title
      // is found but tv_viewCount is not, the message names tv_viewCount and no binding is built.
      id = R.id.iv_clickvideo;
      View clickVideo = ViewBindings.findChildViewById(rootView, id);
      if (clickVideo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_hccover;
      RoundedImageView ivHcCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHcCover == null) {
        break missingId;
      }

      id = R.id.iv_video;
      BannerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.tv_adBadge;
      CommonShapeTextView tvAdBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      return new ItemMainV9SpecialBinding((ConstraintLayout) rootView, clickVideo, ivCover,
          ivHcCover, videoView, tvAdBadge, tvTitle, tvViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
