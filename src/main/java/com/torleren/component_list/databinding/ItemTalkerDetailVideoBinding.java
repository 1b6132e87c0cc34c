/*
 * Binds the item_talker_detail_video layout: a ConstraintLayout root with an OutlineClipImageView
 * and three TextViews held in final fields. inflate creates the view tree and passes its root to
 * bind. bind looks up the four children in order and constructs the binding only after all are
 * found. A missing child stops the lookups at that point and produces a NullPointerException
 * carrying the child's resource name.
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

public final class ItemTalkerDetailVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  /**
   * Plain TextViews found under tv_duration and tv_playCount; bind requires both to be present.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views that bind has already verified. Calling it directly skips those checks, so every
   * argument must already be non-null.
   */
  public ItemTalkerDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvDuration,
      @NonNull TextView tvPlayCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkerDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkerDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout parameters, and the returned
    // root is always the layout's ConstraintLayout.
    View root = inflater.inflate(R.layout.item_talker_detail_video, parent, false);
    // A true flag calls addView on parent, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerDetailVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Example: if iv_cover and tv_duration are found but tv_playCount is missing, id becomes
      // R.id.tv_playCount before the break. tv_title is then never searched for.
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_playCount;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast still needs the layout root to be a
      // ConstraintLayout.
      return new ItemTalkerDetailVideoBinding((ConstraintLayout) rootView, ivCover, tvDuration,
          tvPlayCount, tvTitle);
    }
    // Only reachable through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
