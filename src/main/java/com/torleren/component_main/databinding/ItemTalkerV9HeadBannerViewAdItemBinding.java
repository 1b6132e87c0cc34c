/*
 * Binds the item_talker_v9_head_banner_view_ad_item layout, whose FrameLayout root holds an ad
 * container, a banner FrameLayout, a rounded cover image, an ad badge and a title. inflate builds
 * the hierarchy and passes it to bind. bind looks up the five children by id in a fixed order and
 * throws on the first one not found. include_banner is stored as a plain FrameLayout rather than
 * wrapped in a nested binding.
 */
package com.torleren.component_main.databinding;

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
import com.torleren.component_main.R;

public final class ItemTalkerV9HeadBannerViewAdItemBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  /**
   * Refers to the view with id fl_ad.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Refers to the view found under include_banner, typed as FrameLayout; a view of another type
   * there fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final CommonShapeTextView adBadge;

  @NonNull
  public final TextView title;

  public ItemTalkerV9HeadBannerViewAdItemBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout banner,
      @NonNull RoundedImageView cover, @NonNull CommonShapeTextView adBadge,
      @NonNull TextView title) {
    this.root = root;
    this.adContainer = adContainer;
    this.banner = banner;
    this.cover = cover;
    this.adBadge = adBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTalkerV9HeadBannerViewAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  @NonNull
  public static ItemTalkerV9HeadBannerViewAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is left to the addView
    // below so that bind is given the item root, not the parent.
    View root = inflater.inflate(R.layout.item_talker_v9_head_banner_view_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerV9HeadBannerViewAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id pointing at the
    // missing view; a missing tv_adBadge, for example, is reported by that name and tv_title is
    // never searched.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.include_banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_adBadge;
      CommonShapeTextView adBadge = ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast directly, so the layout's top element must be a FrameLayout or this
      // throws ClassCastException.
      return new ItemTalkerV9HeadBannerViewAdItemBinding((FrameLayout) rootView, adContainer, banner,
          cover, adBadge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
