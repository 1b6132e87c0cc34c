/*
 * Inflates or wraps the item_my_collection_video layout and keeps final references to its
 * ConstraintLayout root and six required child views, including a RoundedImageView from the
 * makeramen library. inflate builds the tree and passes its root to bind. bind looks up each id
 * and throws before construction if one is missing, so on that path the constructor only ever
 * receives views that were found.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMyCollectionVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final OutlineClipImageView ivTalker;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTalkerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTalker;

  /**
   * Plain field assignment; no view is looked up or verified here.
   */
  public ItemMyCollectionVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull OutlineClipImageView ivTalker,
      @NonNull TextView tvDuration, @NonNull TextView tvTalkerName, @NonNull TextView tvTitle,
      @NonNull View vTalker) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivTalker = ivTalker;
    this.tvDuration = tvDuration;
    this.tvTalkerName = tvTalkerName;
    this.tvTitle = tvTitle;
    this.vTalker = vTalker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach the root and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params even though attachment is decided separately, so bind
    // always gets the item's own root.
    View root = inflater.inflate(R.layout.item_my_collection_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the first null breaks out, so later ids are not checked once
    // one is missing.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_talker;
      OutlineClipImageView ivTalker = ViewBindings.findChildViewById(rootView, id);
      if (ivTalker == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_talker;
      View vTalker = ViewBindings.findChildViewById(rootView, id);
      if (vTalker == null) {
        break missingId;
      }

      return new ItemMyCollectionVideoBinding((ConstraintLayout) rootView, ivCover, ivTalker,
          tvDuration, tvTalkerName, tvTitle, vTalker);
    }
    // id holds the id that failed, for example R.id.v_talker when every other view exists, and
    // getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
