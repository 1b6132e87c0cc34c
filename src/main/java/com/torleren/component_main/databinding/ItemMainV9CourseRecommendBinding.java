/*
 * Binds the item_main_v9_course_recommend layout: a ConstraintLayout root holding an
 * OutlineClipImageView cover, an ImageView ivPlaying, two CommonShapeTextView views, two TextViews
 * and a BannerVideoView player. The inflate overloads create the tree and delegate to bind, which
 * finds all seven children in a fixed order. A binding exists only when every child is found, so
 * callers can use any field without null checks.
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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;
import com.torleren.widget.video.BannerVideoView;

public final class ItemMainV9CourseRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final CommonShapeTextView tvBuy;

  @NonNull
  public final CommonShapeTextView tvVipFree;

  @NonNull
  public final TextView tvVipFreeHint;

  @NonNull
  public final TextView tvVipHint;

  @NonNull
  public final BannerVideoView vPlayer;

  public ItemMainV9CourseRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull ImageView ivPlaying,
      @NonNull CommonShapeTextView tvBuy, @NonNull CommonShapeTextView tvVipFree,
      @NonNull TextView tvVipFreeHint, @NonNull TextView tvVipHint,
      @NonNull BannerVideoView vPlayer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlaying = ivPlaying;
    this.tvBuy = tvBuy;
    this.tvVipFree = tvVipFree;
    this.tvVipFreeHint = tvVipFreeHint;
    this.tvVipHint = tvVipHint;
    this.vPlayer = vPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9CourseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller still has to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9CourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that container's layout parameters without attaching it.
    // Attaching happens only on request and calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_main_v9_course_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9CourseRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The seven lookups stop at the first absent view. For instance, a layout with every id except
    // v_player passes six checks and leaves R.id.v_player in id.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      CommonShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_vipFree;
      CommonShapeTextView tvVipFree = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFree == null) {
        break missingId;
      }

      id = R.id.tv_vipFreeHint;
      TextView tvVipFreeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFreeHint == null) {
        break missingId;
      }

      id = R.id.tv_vipHint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      id = R.id.v_player;
      BannerVideoView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      // Every child lookup succeeded by this point; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemMainV9CourseRecommendBinding((ConstraintLayout) rootView, ivCover, ivPlaying,
          tvBuy, tvVipFree, tvVipFreeHint, tvVipHint, vPlayer);
    }
    // The id is resolved to its resource name for the exception message, so the failing view is
    // named rather than given as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
