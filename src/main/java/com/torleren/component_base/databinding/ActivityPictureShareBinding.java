/*
 * Wraps the activity_picture_share layout, which holds a board frame and an included share layout
 * under a ConstraintLayout root. bind finds fl_board and then the include_share view. It wraps the
 * latter with LayoutShareBinding.bind, so the holder exposes a nested binding rather than a raw
 * View.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class ActivityPictureShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBoard;

  /**
   * Holds a LayoutShareBinding built from the view at include_share, so the included layout's
   * children are reached through this nested holder.
   */
  @NonNull
  public final LayoutShareBinding includeShare;

  public ActivityPictureShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBoard, @NonNull LayoutShareBinding includeShare) {
    this.rootView = rootView;
    this.flBoard = flBoard;
    this.includeShare = includeShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fl_board;
      FrameLayout flBoard = ViewBindings.findChildViewById(rootView, id);
      if (flBoard == null) {
        break missingId;
      }

      // Only the presence of the include root is checked here. Its own children are resolved
      // inside LayoutShareBinding.bind on the next step, and whatever that call does on a missing
      // child happens there, outside this block's id reporting.
      id = R.id.include_share;
      View includeShare = ViewBindings.findChildViewById(rootView, id);
      if (includeShare == null) {
        break missingId;
      }
      LayoutShareBinding binding_includeShare = LayoutShareBinding.bind(includeShare);

      return new ActivityPictureShareBinding((ConstraintLayout) rootView, flBoard,
          binding_includeShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
