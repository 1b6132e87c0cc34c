/*
 * Binds the item_live_index_menu_item layout: a ConstraintLayout root with an OutlineClipImageView
 * cover and a title TextView. Both inflate overloads produce the view tree and pass its root to
 * bind. bind finds iv_cover, then tv_title, and either builds the holder or throws with the
 * resource name of the first missing id.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveIndexMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveIndexMenuItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLiveIndexMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the item
    // root and not the parent. The parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_live_index_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If iv_cover is missing, tv_title is never looked up, so the message names iv_cover even when
    // both are absent.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLiveIndexMenuItemBinding((ConstraintLayout) rootView, ivCover, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
