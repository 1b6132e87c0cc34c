/*
 * Binds the item_main_v9_podium_live_item layout: a ConstraintLayout with a cover FrameLayout, a
 * foreground image, a cover image and a talker-name text. inflate creates the tree detached,
 * attaches it if asked, and passes the root to bind. bind finds fl_cover, foreground, iv_cover and
 * tv_talkerName in that order and builds the binding only when all four are present. The first one
 * missing ends in a NullPointerException naming its id.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9PodiumLiveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * FrameLayout at fl_cover. foreground and iv_cover are looked up from the root on their own, so
   * those lookups do not depend on whether the two views sit inside this frame.
   */
  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final TextView talkerNameText;

  /**
   * Stores the four child views with no checks; bind is where their presence is verified.
   */
  public ItemMainV9PodiumLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout coverContainer, @NonNull ImageView foregroundImage,
      @NonNull OutlineClipImageView coverImage, @NonNull TextView talkerNameText) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.foregroundImage = foregroundImage;
    this.coverImage = coverImage;
    this.talkerNameText = talkerNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9PodiumLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent LayoutParams and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9PodiumLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that inflate returns the root; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_v9_podium_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9PodiumLiveItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.fl_cover;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      // foreground is a plain ImageView id. It is looked up second, after fl_cover and before
      // iv_cover.
      id = R.id.foreground;
      ImageView foregroundImage = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerNameText = ViewBindings.findChildViewById(rootView, id);
      if (talkerNameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMainV9PodiumLiveItemBinding((ConstraintLayout) rootView, coverContainer,
          foregroundImage, coverImage, talkerNameText);
    }
    // Worked case: if the first three views exist but tv_talkerName does not, id holds
    // R.id.tv_talkerName and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
