/*
 * Holds typed, final references to the root ConstraintLayout of the
 * fragment_accessory_polyv_controller_portrait layout and eight of its child views. Callers either
 * use an inflate overload, which inflates the layout and then calls bind, or call bind directly on
 * a view tree they already have. bind looks up each child by id, stops at the first one absent,
 * and calls the constructor only when all are found, so every field of a returned instance is
 * non-null.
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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class FragmentAccessoryPolyvControllerPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullScreenView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView pptView;

  @NonNull
  public final ImageView refreshView;

  @NonNull
  public final AppCompatSeekBar positionSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final CommonShapeTextView languageSwitchText;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures they are non-null and
   * come from one tree.
   */
  public FragmentAccessoryPolyvControllerPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullScreenView, @NonNull ImageView playView, @NonNull ImageView pptView,
      @NonNull ImageView refreshView, @NonNull AppCompatSeekBar positionSeekBar,
      @NonNull TextView currentTimeText, @NonNull TextView durationText,
      @NonNull CommonShapeTextView languageSwitchText) {
    this.rootView = rootView;
    this.fullScreenView = fullScreenView;
    this.playView = playView;
    this.pptView = pptView;
    this.refreshView = refreshView;
    this.positionSeekBar = positionSeekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.languageSwitchText = languageSwitchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryPolyvControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryPolyvControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply LayoutParams while still returning
    // the new root itself; with true the inflater would return the parent, and bind would search
    // and cast the wrong view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(
        R.layout.fragment_accessory_polyv_controller_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryPolyvControllerPortraitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the fixed order fullScreen, play, ppt, refresh, position, currentTime,
    // duration, languageSwitch, each searching below rootView through
    // ViewBindings.findChildViewById.
    missingId: {
      id = R.id.iv_fullScreen;
      ImageView fullScreenView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenView == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.iv_ppt;
      ImageView pptView = ViewBindings.findChildViewById(rootView, id);
      if (pptView == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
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

      id = R.id.tv_languageSwitch;
      CommonShapeTextView languageSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitchText == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type causes a ClassCastException.
      return new FragmentAccessoryPolyvControllerPortraitBinding((ConstraintLayout) rootView,
          fullScreenView, playView, pptView, refreshView, positionSeekBar, currentTimeText,
          durationText, languageSwitchText);
    }
    // id still holds the id assigned just before the failed lookup, so only the first missing view
    // is named; e.g. with iv_ppt absent the search never reaches iv_refresh, and the message ends
    // with the resource name of iv_ppt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
