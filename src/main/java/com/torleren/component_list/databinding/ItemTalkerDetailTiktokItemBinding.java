/*
 * Binds item_talker_detail_tiktok_item, a ConstraintLayout root holding an OutlineClipImageView
 * and a TextView. inflate builds the tree and hands the root to bind. bind looks up both children
 * and throws a NullPointerException naming the first missing id instead of returning a partial
 * binding.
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

public final class ItemTalkerDetailTiktokItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be an OutlineClipImageView under R.id.iv_cover; a view of another class with that id
   * fails at runtime with a ClassCastException.
   */
  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already found and checked; it performs no checks itself.
   */
  public ItemTalkerDetailTiktokItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkerDetailTiktokItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkerDetailTiktokItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root and not the parent.
    // Attaching with attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_talker_detail_tiktok_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerDetailTiktokItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Example: a layout that has tv_title but no iv_cover breaks here with id set to
      // R.id.iv_cover, and tv_title is never looked up.
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTalkerDetailTiktokItemBinding((ConstraintLayout) rootView, ivCover, tvTitle);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
