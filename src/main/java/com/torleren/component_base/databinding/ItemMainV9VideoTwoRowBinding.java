/*
 * Binds the item_main_v9_video_two_row layout: a ConstraintLayout root with a clipped cover image,
 * a LinearLayout of tags and three text views. inflate creates the views and calls bind. bind
 * finds each child by id in field order and builds the binding only when all five exist. Otherwise
 * it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.torleren.component_base.databinding;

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

import com.torleren.component_base.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9VideoTwoRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  /**
   * This field is bound from ll_tags and typed LinearLayout, so the view with that id in the
   * layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLiveTypeTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores references without checks; bind guarantees none is null.
   */
  public ItemMainV9VideoTwoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
      @NonNull TextView tvDuration, @NonNull TextView tvLiveTypeTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llTags = llTags;
    this.tvDuration = tvDuration;
    this.tvLiveTypeTag = tvLiveTypeTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9VideoTwoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9VideoTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only to compute layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_v9_video_two_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9VideoTwoRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // The lookup order is iv_cover, ll_tags, tv_duration, tv_liveTypeTag, tv_title. id keeps the
    // last attempted one, so if ll_tags and tv_title are both missing, ll_tags is reported.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      // The result is cast to LinearLayout here, so a view of another class with id ll_tags throws
      // ClassCastException rather than reaching the missing-view message.
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_liveTypeTag;
      TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMainV9VideoTwoRowBinding((ConstraintLayout) rootView, ivCover, llTags,
          tvDuration, tvLiveTypeTag, tvTitle);
    }
    // This is reached only through break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
