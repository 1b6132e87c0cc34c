/*
 * Binds the item_common_banner_item layout, a ConstraintLayout holding a click-target view, a
 * cover image, a BannerVideoView, an ad badge and a title. inflate builds the layout detached,
 * attaches it by addView if asked, and passes the root to bind. bind resolves the five children by
 * id one by one and throws a NullPointerException naming the first absent one. This class is also
 * used by the banner ad binding to bind the banner it includes.
 */
package com.torleren.component_list.databinding;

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
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;
import com.torleren.widget.video.BannerVideoView;

public final class ItemCommonBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared only as View, so any view type carrying iv_clickvideo satisfies the lookup.
   */
  @NonNull
  public final View clickVideoView;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final BannerVideoView videoView;

  @NonNull
  public final CommonShapeTextView adBadgeText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores its arguments unchecked. Callers other than bind must ensure the views belong to one
   * inflated item.
   */
  public ItemCommonBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickVideoView, @NonNull OutlineClipImageView coverImage,
      @NonNull BannerVideoView videoView, @NonNull CommonShapeTextView adBadgeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clickVideoView = clickVideoView;
    this.coverImage = coverImage;
    this.videoView = videoView;
    this.adBadgeText = adBadgeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item's own root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_common_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBannerItemBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported.
    int id;
    // A null from any lookup jumps past the return with id naming that view. If only tv_adBadge is
    // absent, the first three lookups pass and the fourth breaks out.
    missingId: {
      id = R.id.iv_clickvideo;
      View clickVideoView = ViewBindings.findChildViewById(rootView, id);
      if (clickVideoView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      BannerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.tv_adBadge;
      CommonShapeTextView adBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (adBadgeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, including a
      // root bound through the banner ad binding.
      return new ItemCommonBannerItemBinding((ConstraintLayout) rootView, clickVideoView,
          coverImage, videoView, adBadgeText, titleText);
    }
    // getResourceName resolves id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
