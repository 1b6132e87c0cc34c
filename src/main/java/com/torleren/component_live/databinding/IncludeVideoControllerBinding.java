/*
 * Binds the video controller layout: a play image, a position seek bar, and text views for current
 * time, duration and speed, all under a ConstraintLayout root. The inflate overloads create the
 * root and pass it to bind. Bind checks each child id in turn and either builds the binding or
 * throws a NullPointerException naming the first missing id. The rootView and layout fields both
 * end up pointing at the same root object.
 */
package com.torleren.component_live.databinding;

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

import com.torleren.component_live.R;

public final class IncludeVideoControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both, so any change made
   * through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView play;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView speed;

  public IncludeVideoControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView play,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView currentTime,
      @NonNull TextView duration, @NonNull TextView speed) {
    this.rootView = rootView;
    this.layout = layout;
    this.play = play;
    this.seekBar = seekBar;
    this.currentTime = currentTime;
    this.duration = duration;
    this.speed = speed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent only provides layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // Checks follow the order play, seek bar, current time, duration, speed; if only the seek
      // bar and speed are absent, the message names the seek bar's id.
      id = R.id.sk_position;
      // The result is typed by this assignment, so a view with this id that is not an
      // AppCompatSeekBar throws ClassCastException instead of the missing-view exception.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      return new IncludeVideoControllerBinding((ConstraintLayout) rootView, layout, play, seekBar,
          currentTime, duration, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
