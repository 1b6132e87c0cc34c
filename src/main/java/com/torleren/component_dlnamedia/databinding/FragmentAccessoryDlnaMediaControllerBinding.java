/*
 * Binds the media controller layout. bind finds the full-screen and play ImageViews, the
 * AppCompatSeekBar and the current-time and duration TextViews under a ConstraintLayout root.
 * inflate builds the layout and hands it to bind, which either returns a binding holding all five
 * views or throws, naming the first id it could not find.
 */
package com.torleren.component_dlnamedia.databinding;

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

import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaMediaControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView play;

  /**
   * Holds the seek bar found under id sk_position.
   */
  @NonNull
  public final AppCompatSeekBar position;

  /**
   * Parameters follow the lookup order used in bind (fullScreen, play, position, currentTime,
   * duration), not the order the fields are declared in. Callers passing views by position must
   * match this list.
   */
  public FragmentAccessoryDlnaMediaControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullScreen, @NonNull ImageView play, @NonNull AppCompatSeekBar position,
      @NonNull TextView currentTime, @NonNull TextView duration) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.duration = duration;
    this.fullScreen = fullScreen;
    this.play = play;
    this.position = position;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaMediaControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaMediaControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done by addView
    // below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaMediaControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run iv_fullScreen, iv_play, sk_position, tv_currentTime, tv_duration. The first
    // id that returns null is left in id when the block breaks.
    missingId: {
      id = R.id.iv_fullScreen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.sk_position;
      AppCompatSeekBar position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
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

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentAccessoryDlnaMediaControllerBinding((ConstraintLayout) rootView,
          fullScreen, play, position, currentTime, duration);
    }
    // Reached only by a break. It reports the resource name of the first missing view rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
