/*
 * Holds typed references to the views of the item_main_v9_roadshow_cover layout, which has a
 * FrameLayout root, an image view and a CommonShapeTextView. Both inflate methods build the view
 * tree and pass its root to bind. bind looks up each child by id and fails at once if one is
 * absent, so a returned instance has every field set.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_main.R;

public final class ItemMainV9RoadshowCoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CommonShapeTextView tvDate;

  public ItemMainV9RoadshowCoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull CommonShapeTextView tvDate) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9RoadshowCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9RoadshowCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The parent is passed only so the root's layout
    // attributes can become layout params, and attaching is done by hand below. If attachToParent
    // is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_main_v9_roadshow_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9RoadshowCoverBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Children are checked in field order. For example, if the image view is found but tv_date
      // is not, id stays at R.id.tv_date and the exception names that resource.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CommonShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemMainV9RoadshowCoverBinding((FrameLayout) rootView, ivCover, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
