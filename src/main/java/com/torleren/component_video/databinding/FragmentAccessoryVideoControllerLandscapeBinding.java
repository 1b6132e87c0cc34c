/*
 * Binds the landscape video controller layout: a ConstraintLayout root with a play image, a
 * position seek bar and four text views, each exposed as a typed field. The inflate overloads
 * build the view tree and pass it to bind, which resolves the six children in a fixed order and
 * stops at the first one absent, throwing a NullPointerException with that ID's resource name.
 * Unlike the portrait controller binding, it carries resolution and speed text views and has no
 * full-screen image.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

public final class FragmentAccessoryVideoControllerLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * An AppCompat seek bar rather than the framework one; the widget in the layout must be this
   * type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar skPosition;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvSpeed;

  public FragmentAccessoryVideoControllerLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull AppCompatSeekBar skPosition,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration, @NonNull TextView tvResolution,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.skPosition = skPosition;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvResolution = tvResolution;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryVideoControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; with attachToParent true the view is added below, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_video_controller_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoControllerLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing ID in this
    // order: iv_play, sk_position, tv_currentTime, tv_duration, tv_resolution, tv_speed. If
    // tv_duration and tv_speed are both absent, only tv_duration is named.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sk_position;
      AppCompatSeekBar skPosition = ViewBindings.findChildViewById(rootView, id);
      if (skPosition == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all six children are found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAccessoryVideoControllerLandscapeBinding((ConstraintLayout) rootView,
          ivPlay, skPosition, tvCurrentTime, tvDuration, tvResolution, tvSpeed);
    }
    // Converts the ID left in id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
