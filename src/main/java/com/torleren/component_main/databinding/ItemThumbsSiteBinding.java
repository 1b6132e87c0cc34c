/*
 * Binds the item_thumbs_site layout: a cover image, a tag container and seven text views under a
 * ConstraintLayout root. inflate turns the layout into views, and bind resolves each of the nine
 * required children by id in the order the fields are declared. bind then passes them all to the
 * constructor at once. Because every lookup must succeed before the constructor runs, no partly
 * filled binding is returned. The first absent id aborts with a NullPointerException carrying that
 * id's resource name.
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

public final class ItemThumbsSiteBinding implements ViewBinding {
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
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipFreePrice;

  public ItemThumbsSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
      @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvSceneShow,
      @NonNull TextView tvStartTime, @NonNull TextView tvTag, @NonNull TextView tvTitle,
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
  public static ItemThumbsSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_thumbs_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsSiteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Nine lookups run in sequence, each against rootView's descendants. If the first five resolve
    // and tv_startTime returns null, id is R.id.tv_startTime at the break and the message names
    // it; tv_tag and the later views are never looked up.
    missingId: {
      id = R.id.iv_cover;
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
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all nine views were found; the root cast requires a ConstraintLayout.
      return new ItemThumbsSiteBinding((ConstraintLayout) rootView, ivCover, llTags, tvLocation,
          tvPrice, tvSceneShow, tvStartTime, tvTag, tvTitle, tvVipFreePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
