/*
 * Binds the item_common_banner_view_ad_item layout, whose FrameLayout root holds an ad container
 * and an included banner item. bind first finds the ad container, then finds the included banner's
 * view and binds it with ItemCommonBannerItemBinding. The outer binding therefore exposes the
 * inner one instead of its individual views.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemCommonBannerViewAdItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ItemCommonBannerItemBinding bannerBinding;

  public ItemCommonBannerViewAdItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ItemCommonBannerItemBinding bannerBinding) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerBinding = bannerBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBannerViewAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBannerViewAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets this layout's root. When attachToParent
    // is true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.item_common_banner_view_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBannerViewAdItemBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The included banner is found by the include's id, not by any id inside the banner layout.
      id = R.id.include_banner;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }
      // A failure here throws from the inner bind, naming the missing child of the banner layout
      // rather than an id of this layout. The found view must also be a ConstraintLayout.
      ItemCommonBannerItemBinding bannerBinding = ItemCommonBannerItemBinding.bind(bannerView);

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new ItemCommonBannerViewAdItemBinding((FrameLayout) rootView, adContainer,
          bannerBinding);
    }
    // Reached only through a break, so id is either fl_ad or include_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
