/*
 * Binds the views of the video detail layout to typed fields. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up the content container, the bottom toolbar
 * container and the video container in that order, and builds the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id. The
 * ConstraintLayout root fills both rootView and containerView.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

public final class ActivityBaseContentVideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout toolbarContainerBottom;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final FrameLayout qCloudVideoViewMaster;

  public ActivityBaseContentVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout toolbarContainerBottom,
      @NonNull ConstraintLayout containerView, @NonNull FrameLayout qCloudVideoViewMaster) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbarContainerBottom = toolbarContainerBottom;
    this.containerView = containerView;
    this.qCloudVideoViewMaster = qCloudVideoViewMaster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseContentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseContentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_base_content_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseContentVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, when the
    // content container exists but the bottom toolbar container does not, id is
    // R.id.fl_video_toolbarContainer_bottom and the third lookup never runs.
    missingId: {
      id = R.id.fl_videoDetail_contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fl_video_toolbarContainer_bottom;
      FrameLayout toolbarContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerBottom == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes containerView. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before the third lookup.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.videoDetail_qCloudVideoView_master;
      FrameLayout qCloudVideoViewMaster = ViewBindings.findChildViewById(rootView, id);
      if (qCloudVideoViewMaster == null) {
        break missingId;
      }

      return new ActivityBaseContentVideoDetailBinding((ConstraintLayout) rootView,
          contentContainer, toolbarContainerBottom, containerView, qCloudVideoViewMaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
