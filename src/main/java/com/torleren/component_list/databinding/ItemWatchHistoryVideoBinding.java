/*
 * Gives typed access to the item_watch_history_video layout: a ConstraintLayout root holding a
 * cover of type OutlineClipImageView plus info and title text views. inflate builds the view tree
 * and hands it to bind; bind can also take a view inflated elsewhere. Lookups run cover, info,
 * title, and the first one missing stops the chain with a NullPointerException that names its
 * resource, so bind never yields a partial binding.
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

public final class ItemWatchHistoryVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  public ItemWatchHistoryVideoBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView info, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWatchHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is inflated without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means attachment is decided solely by attachToParent, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_watch_history_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchHistoryVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemWatchHistoryVideoBinding((ConstraintLayout) rootView, cover, info, title);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message, e.g.
    // one ending in id/tv_info when only the cover was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
