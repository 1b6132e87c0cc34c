/*
 * Binds the item_thumbs_sheep_hottest layout, which holds a cover image, a RecyclerView, a tag
 * container and two text views. inflate builds the tree and passes its root to bind. bind looks up
 * five required children in a fixed order and builds the binding only when all are found. The
 * first missing child ends the lookups and raises a NullPointerException naming that id, and the
 * root must be a ConstraintLayout for the cast to succeed.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemThumbsSheepHottestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  /**
   * Only the view reference is kept here; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout tag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSession;

  public ItemThumbsSheepHottestBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull RecyclerView rvContent,
      @NonNull LinearLayout tag, @NonNull TextView tvTitle, @NonNull TextView tvTitleSession) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rvContent = rvContent;
    this.tag = tag;
    this.tvTitle = tvTitle;
    this.tvTitleSession = tvTitleSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbsSheepHottestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsSheepHottestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done below so the
    // value passed to bind stays the inflated root.
    View root = inflater.inflate(R.layout.item_thumbs_sheep_hottest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsSheepHottestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. If both rv_content and tag were absent, only rv_content would be
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tag;
      LinearLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleSession;
      TextView tvTitleSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSession == null) {
        break missingId;
      }

      return new ItemThumbsSheepHottestBinding((ConstraintLayout) rootView, ivCover, rvContent, tag,
          tvTitle, tvTitleSession);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows which
    // layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
