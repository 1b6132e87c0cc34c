/*
 * Wraps the activity_image_picture_share layout, exposing a board frame, a content image and a
 * progress bar under a ConstraintLayout root. The inflate overloads produce the root and delegate
 * to bind. bind resolves fl_board, iv_content and pb_progressBar in that order, and the first one
 * not found ends the search and is named in the thrown exception.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class ActivityImagePictureShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBoard;

  @NonNull
  public final ImageView ivContent;

  /**
   * Filled from pb_progressBar, not from the webView_progressBar id used by the web view holders.
   */
  @NonNull
  public final ProgressBar progressBar;

  public ActivityImagePictureShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBoard, @NonNull ImageView ivContent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.flBoard = flBoard;
    this.ivContent = ivContent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePictureShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePictureShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. With attachToParent true the root is
    // added to it right after, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_image_picture_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePictureShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fl_board;
      FrameLayout flBoard = ViewBindings.findChildViewById(rootView, id);
      if (flBoard == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // If fl_board and iv_content are present but this lookup fails, id already holds
      // R.id.pb_progressBar when the block is left. That is the name reported.
      id = R.id.pb_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityImagePictureShareBinding((ConstraintLayout) rootView, flBoard, ivContent,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
