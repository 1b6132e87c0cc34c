/*
 * Binds the item_go_site layout: a ConstraintLayout root holding an OutlineClipImageView, a
 * LinearLayout, a CommonShapeTextView and six TextViews. inflate creates the view tree and hands
 * its root to bind. bind looks up all nine children in a fixed order, and the constructor stores
 * them in public final fields. The fields are set once and never reassigned, so a binding stays
 * tied to the single view tree it was built from.
 */
package com.torleren.component_list.databinding;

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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemGoSiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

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
  public final CommonShapeTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipFreePrice;

  /**
   * The parameters follow the same alphabetical field order in which bind passes them. Six of them
   * are TextViews, so swapping two of those still compiles but puts content into the wrong view.
   */
  public ItemGoSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
      @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvSceneShow,
      @NonNull TextView tvStartTime, @NonNull CommonShapeTextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvVipFreePrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llTags = llTags;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvSceneShow = tvSceneShow;
    this.tvStartTime = tvStartTime;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvVipFreePrice = tvVipFreePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the layout_width
    // and layout_height attributes of the root are not applied until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the root's layout params, and bind still
    // receives the layout root. The optional attach follows, and it throws a NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.item_go_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoSiteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The assignment checks the returned view's class. If the layout held a different view class
      // under iv_cover, this line throws ClassCastException rather than breaking to the missing-id
      // path.
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_tags;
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

      id = R.id.tv_tag;
      CommonShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vipFreePrice;
      TextView tvVipFreePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFreePrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGoSiteBinding((ConstraintLayout) rootView, ivCover, llTags, tvLocation, tvPrice,
          tvSceneShow, tvStartTime, tvTag, tvTitle, tvVipFreePrice);
    }
    // For example, if tv_price were absent, id still holds R.id.tv_price here. The lookups for
    // tv_sceneShow through tv_vipFreePrice never run, and the message names only tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
