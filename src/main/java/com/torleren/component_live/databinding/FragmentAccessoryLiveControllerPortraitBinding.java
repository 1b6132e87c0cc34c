/*
 * Gives typed access to one inflated layout: its root ConstraintLayout and six required children.
 * Both inflate overloads pass the inflated root to bind. bind finds each child by ID and calls the
 * constructor only after every lookup succeeds, so no field of a returned instance is null.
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

public final class FragmentAccessoryLiveControllerPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final AppCompatSeekBar positionSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  public FragmentAccessoryLiveControllerPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullScreenButton, @NonNull ImageView playButton,
      @NonNull ImageView refreshButton, @NonNull AppCompatSeekBar positionSeekBar,
      @NonNull TextView currentTimeText, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.fullScreenButton = fullScreenButton;
    this.playButton = playButton;
    this.refreshButton = refreshButton;
    this.positionSeekBar = positionSeekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryLiveControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and the addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_live_controller_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root stays attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLiveControllerPortraitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any break skips the return and reaches the throw with id still set to the failed lookup; if
    // iv_fullScreen and iv_play are found but iv_refresh is not, id equals R.id.iv_refresh.
    missingId: {
      id = R.id.iv_fullScreen;
      ImageView fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentAccessoryLiveControllerPortraitBinding((ConstraintLayout) rootView,
          fullScreenButton, playButton, refreshButton, positionSeekBar, currentTimeText,
          durationText);
    }
    // The resource name, rather than the bare integer ID, goes into the message so the missing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
