/*
 * Binds the item_main_v9_speech_large_item layout, a ConstraintLayout root holding an
 * OutlineClipImageView cover and four text views. inflate builds the tree, optionally adds it to a
 * parent, and calls bind. bind looks up the five children by id and throws a NullPointerException
 * naming the first one missing, so a returned binding has every field filled.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9SpeechLargeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as OutlineClipImageView, so the element under R.id.iv_cover must be that class or a
   * subclass. Any other class fails with ClassCastException when bind assigns the generic lookup
   * result.
   */
  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLiveTypeTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  public ItemMainV9SpeechLargeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvDuration,
      @NonNull TextView tvLiveTypeTag, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvLiveTypeTag = tvLiveTypeTag;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9SpeechLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the root's layout_ attributes cannot be turned into layout params and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9SpeechLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_speech_large_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9SpeechLargeItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Checked after tv_duration and before tv_name. This order decides which id is reported when
      // several views are missing at once.
      id = R.id.tv_liveTypeTag;
      TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemMainV9SpeechLargeItemBinding((ConstraintLayout) rootView, ivCover, tvDuration,
          tvLiveTypeTag, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
