/*
 * Binds the item_new_vip_head layout, a ConstraintLayout root holding a divider, a background
 * image, summary and title text, and two included sub-layouts that are exposed as their own
 * binding objects. inflate creates the hierarchy and hands the root to bind. bind resolves the
 * children in a fixed order, stops at the first id it cannot find and reports that id by resource
 * name. The nested bindings are built from the include roots it finds, so their bind calls run
 * inside this one.
 */
package com.torleren.component_main.databinding;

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

import com.torleren.component_list.databinding.ItemNewVipFeaturedBannerBinding;
import com.torleren.component_list.databinding.ItemNewVipFeaturedInformationBinding;
import com.torleren.component_main.R;

public final class ItemNewVipHeadBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  /**
   * Wraps the view found under include_newVipInformation.
   */
  @NonNull
  public final ItemNewVipFeaturedInformationBinding information;

  /**
   * Wraps the view found under include_newVipTitle, bound with the banner binding class.
   */
  @NonNull
  public final ItemNewVipFeaturedBannerBinding banner;

  /**
   * Refers to the view with id iv_bg.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public ItemNewVipHeadBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ItemNewVipFeaturedInformationBinding information,
      @NonNull ItemNewVipFeaturedBannerBinding banner, @NonNull ImageView cover,
      @NonNull TextView summary, @NonNull TextView title) {
    this.root = root;
    this.divider = divider;
    this.information = information;
    this.banner = banner;
    this.cover = cover;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewVipHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  @NonNull
  public static ItemNewVipHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; the addView below
    // attaches only when asked, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_new_vip_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The view found under this id is passed to a nested binding rather than stored as a plain
      // View.
      id = R.id.include_newVipInformation;
      View include_newVipInformation = ViewBindings.findChildViewById(rootView, id);
      if (include_newVipInformation == null) {
        break missingId;
      }
      // Only the include root itself is checked by this method's missingId block; lookups inside
      // the nested bind are not reported through it.
      ItemNewVipFeaturedInformationBinding information =
          ItemNewVipFeaturedInformationBinding.bind(include_newVipInformation);

      id = R.id.include_newVipTitle;
      View include_newVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (include_newVipTitle == null) {
        break missingId;
      }
      ItemNewVipFeaturedBannerBinding banner = ItemNewVipFeaturedBannerBinding.bind(include_newVipTitle);

      id = R.id.iv_bg;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNewVipHeadBinding((ConstraintLayout) rootView, divider, information, banner,
          cover, summary, title);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message, so a missing tv_summary is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
