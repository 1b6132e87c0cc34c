/*
 * Binds the item_main_v9_go_site layout: a ConstraintLayout root holding eight required children,
 * which are a cover image, a LinearLayout and six text views. inflate creates the tree and hands
 * it to bind. bind searches under the root for each id in a fixed order, stops at the first one
 * missing, and throws a NullPointerException that names it. On success, all nine references are
 * fixed in one immutable object that callers read directly through its public fields.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9GoSiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  /**
   * Only the container itself is bound; bind checks that it exists but gives no typed access to
   * any views placed inside it.
   */
  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSceneShow;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipFreePrice;

  /**
   * Plain assignment with no validation; callers that build an instance directly must supply
   * non-null views themselves.
   */
  public ItemMainV9GoSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
      @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvSceneShow,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvVipFreePrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llTags = llTags;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvSceneShow = tvSceneShow;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvVipFreePrice = tvVipFreePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9GoSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9GoSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root; the parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_main_v9_go_site, parent, false);
    // A true flag needs a non-null parent, otherwise addView below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9GoSiteBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      // The declared type sets the cast applied to the lookup, so an id that resolves to a
      // non-LinearLayout throws ClassCastException rather than breaking out.
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sceneShow;
      TextView tvSceneShow = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneShow == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several views are missing, because only
      // the first failure breaks out of the block.
      id = R.id.tv_vipFreePrice;
      TextView tvVipFreePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFreePrice == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast fails if the inflated root is not a
      // ConstraintLayout.
      return new ItemMainV9GoSiteBinding((ConstraintLayout) rootView, ivCover, llTags, tvLocation,
          tvPrice, tvSceneShow, tvStartTime, tvTitle, tvVipFreePrice);
    }
    // Turns the numeric id left by the failed step into its resource name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
