/*
 * Wraps the item_growth_course layout: a ConstraintLayout root with an OutlineClipImageView, a
 * ProgressBar, four TextViews and two children typed as View. inflate produces the tree and passes
 * its root to bind. bind finds the eight children in a fixed order and fails on the first one
 * absent. The constructor stores the children in final fields. bind only finds the views and sets
 * nothing on them, so text, images and progress values are the caller's job.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemGrowthCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final ProgressBar pbPlan;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDiv;

  /**
   * vDiv and vPlayer are plain View, so any view class under v_div or v_player satisfies bind.
   */
  @NonNull
  public final View vPlayer;

  /**
   * Parameter order must match bind's call. Four TextViews and two Views sit side by side, so a
   * swap would compile without error.
   */
  public ItemGrowthCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull ProgressBar pbPlan, @NonNull TextView tvPlay,
      @NonNull TextView tvProgress, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vDiv, @NonNull View vPlayer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.pbPlan = pbPlan;
    this.tvPlay = tvPlay;
    this.tvProgress = tvProgress;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vDiv = vDiv;
    this.vPlayer = vPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not turned into layout
    // params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, so bind can cast it. The optional
    // attach below throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_growth_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.pb_plan;
      // If the view with this id is not a ProgressBar, the assignment throws ClassCastException.
      ProgressBar pbPlan = ViewBindings.findChildViewById(rootView, id);
      if (pbPlan == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.v_player;
      View vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemGrowthCourseBinding((ConstraintLayout) rootView, ivCover, pbPlan, tvPlay,
          tvProgress, tvSubTitle, tvTitle, vDiv, vPlayer);
    }
    // For example, with only v_player absent, seven lookups succeed, id ends as R.id.v_player, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
