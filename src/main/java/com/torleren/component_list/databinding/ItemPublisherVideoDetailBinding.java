/*
 * Binds the item_publisher_video_detail layout: a ConstraintLayout root holding a clipped cover
 * image and duration, play-count and title text views. inflate creates the view tree and hands it
 * to bind. bind looks up each child by ID in a fixed order and builds the binding only when all
 * four are found. Callers then read the public final fields instead of searching the tree
 * themselves.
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

public final class ItemPublisherVideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView title;

  public ItemPublisherVideoDetailBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView duration,
      @NonNull TextView playCount, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.duration = duration;
    this.playCount = playCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPublisherVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublisherVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding by hand, matches attaching during inflation. A
    // non-null parent still shapes the layout params either way.
    View root = inflater.inflate(R.layout.item_publisher_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublisherVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup leave early with break. id always holds the ID of the
    // last lookup tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_playCount;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemPublisherVideoDetailBinding((ConstraintLayout) rootView, cover, duration,
          playCount, title);
    }
    // getResourceName turns the numeric ID into a readable name. For example, if the cover is
    // found but tv_duration is missing, id is R.id.tv_duration when the block breaks, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
