/*
 * Wraps a row layout whose ConstraintLayout root holds six required children: a cover image, an
 * animation image, a LinearLayout container, two TextViews and a CommonShapeTextView. inflate
 * builds the tree and passes its root to bind, which finds the six in a fixed order and constructs
 * the binding only when all exist, otherwise throwing with the first missing id.
 */
package com.torleren.component_video.databinding;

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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_video.R;

public final class ItemVideoDetailLiveBrotherItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView playAnimation;

  /**
   * From ll_playing; playAnimation comes from iv_playAnimation and is its own field, so callers
   * reach it without going through this container.
   */
  @NonNull
  public final LinearLayout playing;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonShapeTextView vipBadge;

  /**
   * Argument order must match bind; cover and playAnimation are both ImageView and duration and
   * title both TextView, so a swap compiles unnoticed.
   */
  public ItemVideoDetailLiveBrotherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull ImageView playAnimation, @NonNull LinearLayout playing,
      @NonNull TextView duration, @NonNull TextView title, @NonNull CommonShapeTextView vipBadge) {
    this.rootView = rootView;
    this.cover = cover;
    this.playAnimation = playAnimation;
    this.playing = playing;
    this.duration = duration;
    this.title = title;
    this.vipBadge = vipBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailLiveBrotherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its layout_ attributes.
    return ItemVideoDetailLiveBrotherItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailLiveBrotherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the row root with parent-based params; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_detail_live_brother_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemVideoDetailLiveBrotherItemBinding.bind(root);
  }

  @NonNull
  public static ItemVideoDetailLiveBrotherItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checked from iv_cover to tv_vipBadge; with only tv_duration and tv_vipBadge missing, id
      // ends at tv_duration and that is the name reported.
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_playAnimation;
      ImageView playAnimation = ViewBindings.findChildViewById(rootView, id);
      if (playAnimation == null) {
        break missingId;
      }

      id = R.id.ll_playing;
      LinearLayout playing = ViewBindings.findChildViewById(rootView, id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vipBadge;
      CommonShapeTextView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemVideoDetailLiveBrotherItemBinding((ConstraintLayout) rootView, cover,
          playAnimation, playing, duration, title, vipBadge);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
