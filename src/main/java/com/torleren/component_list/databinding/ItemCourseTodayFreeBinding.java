/*
 * Gives typed access to the daily free course item. inflate creates the item_course_today_free
 * tree, and bind finds six required views under the root: the cover image, the play, subtitle and
 * title text views, and two plain Views, v_div and v_player. Any missing id stops binding with a
 * NullPointerException naming it, so callers can use every field of a bound instance without null
 * checks.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * 每日免费课程列表 item
 */
public final class ItemCourseTodayFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * vDiv and vPlayer are typed as plain View, so only View methods such as visibility or click
   * listeners are available without a cast.
   */
  @NonNull
  public final View vDiv;

  @NonNull
  public final View vPlayer;

  /**
   * Assigns without validation; bind is the checked path.
   */
  public ItemCourseTodayFreeBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvPlay,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vDiv,
      @NonNull View vPlayer) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvPlay = tvPlay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vDiv = vDiv;
    this.vPlayer = vPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseTodayFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTodayFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent only shaping its layout params, then attached by
    // hand below if requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_course_today_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTodayFreeBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // holding the failing id. For example, v_div missing after four found views leaves id as
    // R.id.v_div.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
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

      return new ItemCourseTodayFreeBinding((ConstraintLayout) rootView, ivCover, tvPlay,
          tvSubTitle, tvTitle, vDiv, vPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
