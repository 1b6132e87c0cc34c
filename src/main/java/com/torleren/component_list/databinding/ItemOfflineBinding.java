/*
 * Gives typed access to a RelativeLayout row and its seven required children: a check box, an
 * image, a progress bar and four text views. inflate turns the layout resource into views,
 * optionally adds the root to a parent, then calls bind. bind looks up each child by id in a fixed
 * order inside a labelled block. The first lookup that returns null breaks out, and the id left in
 * id becomes the resource name in the NullPointerException message. Fields are final and set once,
 * so a binding stays tied to the views it was built from.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemOfflineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox deleteCheckBox;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView stateIconText;

  @NonNull
  public final TextView titleText;

  public ItemOfflineBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox deleteCheckBox,
      @NonNull ImageView coverImage, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull TextView speedText, @NonNull TextView stateIconText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteCheckBox = deleteCheckBox;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.speedText = speedText;
    this.stateIconText = stateIconText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_delete;
      CheckBox deleteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteCheckBox == null) {
        // Leaving the block here skips the constructor and jumps to the error path with id still
        // holding R.id.cb_delete.
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.pb_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_stateIcon;
      TextView stateIconText = ViewBindings.findChildViewById(rootView, id);
      if (stateIconText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout.
      return new ItemOfflineBinding((RelativeLayout) rootView, deleteCheckBox, coverImage,
          progressBar, progressText, speedText, stateIconText, titleText);
    }
    // Example: if tv_speed is absent, the first four checks pass, id ends as R.id.tv_speed, and
    // the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
