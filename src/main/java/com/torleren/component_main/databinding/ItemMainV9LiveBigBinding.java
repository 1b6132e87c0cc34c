/*
 * Binds the item_main_v9_live_big layout, which has a ConstraintLayout root and seven required
 * children: two images, a LinearLayout and four text views. inflate creates the tree and calls
 * bind. bind is also called by ItemMainV9LiveBigSmallBinding on an included copy of this layout,
 * and there its exceptions come up through the outer bind. A missing child throws a
 * NullPointerException that names the first id not found.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9LiveBigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final ImageView ivLive;

  /**
   * Only the container is bound; tvLiveTag is looked up separately rather than through this field.
   */
  @NonNull
  public final LinearLayout llLiveTag;

  /**
   * This id and tv_liveTypeTag are distinct, and both must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvLiveTypeTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemMainV9LiveBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull ImageView ivLive,
      @NonNull LinearLayout llLiveTag, @NonNull TextView tvLiveTag,
      @NonNull TextView tvLiveTypeTag, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLive = ivLive;
    this.llLiveTag = llLiveTag;
    this.tvLiveTag = tvLiveTag;
    this.tvLiveTypeTag = tvLiveTypeTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; because attachToRoot is false, root is the layout's
    // own top view.
    View root = inflater.inflate(R.layout.item_main_v9_live_big, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveBigBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The assignment casts the generic result, so a wrong view class throws ClassCastException
      // instead of breaking out.
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      // Order matters: each step sets id before its lookup, so a break always reports that step's
      // id.
      id = R.id.ll_live_tag;
      LinearLayout llLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_live_tag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_liveTypeTag;
      TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all seven children are found; the root must be a ConstraintLayout, even
      // when it is an include inside another layout.
      return new ItemMainV9LiveBigBinding((ConstraintLayout) rootView, ivCover, ivLive, llLiveTag,
          tvLiveTag, tvLiveTypeTag, tvTime, tvTitle);
    }
    // For example, if only tv_time is absent, the six earlier lookups pass and the message ends
    // with the name of tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
