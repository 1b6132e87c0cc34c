/*
 * Binds the item_main_v9_head layout: a LinearLayout root whose one required child is an included
 * banner. That included view is wrapped in its own IncludeCommonBannerBinding. Callers use inflate
 * or bind, and then reach the banner's views through bannerBinding.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.databinding.IncludeCommonBannerBinding;
import com.torleren.component_main.R;

public final class ItemMainV9HeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding over the included banner view, created by bind from the view whose id is
   * include_banner.
   */
  @NonNull
  public final IncludeCommonBannerBinding bannerBinding;

  public ItemMainV9HeadBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonBannerBinding bannerBinding) {
    this.rootView = rootView;
    this.bannerBinding = bannerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9HeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching happens afterwards if it is
    // requested.
    View root = inflater.inflate(R.layout.item_main_v9_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9HeadBinding bind(@NonNull View rootView) {
    // Looks up the included banner; breaks out with its id when it is missing.
    int id;
    missingId: {
      id = R.id.include_banner;
      // The include is found as a plain View because the nested binding decides what type its root
      // must be.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // The found view is handed to the banner binding's own bind, and any checks on its contents
      // happen there.
      IncludeCommonBannerBinding bannerBinding = IncludeCommonBannerBinding.bind(includeBanner);

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ItemMainV9HeadBinding((LinearLayout) rootView, bannerBinding);
    }
    // Only one id is looked up, so a failure here always names include_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
