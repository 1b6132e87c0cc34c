/*
 * Wraps the fragment_accessory_vertical_live_bottom_controller layout: bind takes its root
 * ConstraintLayout, finds two images, a seek bar and three text views under it by id, and builds
 * an instance only when all of them are present. The inflate overloads inflate the layout and pass
 * the new root straight to bind. contentLayout is not looked up: it is the root itself, so
 * contentLayout and rootView are the same object and changes through either field act on one view.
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

public final class FragmentAccessoryVerticalLiveBottomControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView speedView;

  @NonNull
  public final AppCompatSeekBar positionSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView speedText;

  /**
   * Takes the root twice, as rootView and contentLayout; bind passes the same object for both.
   */
  public FragmentAccessoryVerticalLiveBottomControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView playView,
      @NonNull ImageView speedView, @NonNull AppCompatSeekBar positionSeekBar,
      @NonNull TextView currentTimeText, @NonNull TextView durationText,
      @NonNull TextView speedText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.playView = playView;
    this.speedView = speedView;
    this.positionSeekBar = positionSeekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveBottomControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveBottomControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens below, so the
    // inflated root rather than the parent reaches bind. parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_accessory_vertical_live_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveBottomControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run in the order play, speed image, position, currentTime, duration, speed text;
      // the first null ends the block with id still set to that view's id.
      id = R.id.iv_play;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.sk_position;
      AppCompatSeekBar positionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (positionSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      return new FragmentAccessoryVerticalLiveBottomControllerBinding((ConstraintLayout) rootView,
          contentLayout, playView, speedView, positionSeekBar, currentTimeText, durationText,
          speedText);
    }
    // Example: with iv_play present but iv_speed absent, id here is R.id.iv_speed, and the
    // exception message is the prefix followed by the resource name ending in id/iv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
