/*
 * Binds the landscape player controller layout: a ConstraintLayout root holding a play/pause
 * image, a seek bar for position, and text views for the current time, playback speed and total
 * duration. Construction runs inflate, then bind, then the constructor. bind fetches the five
 * children in id order and builds the object only when all are present, so every field is non-null
 * afterwards. A layout lacking any of these ids makes bind throw instead of returning a partial
 * binding.
 */
package com.torleren.component_course.databinding;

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

import com.torleren.component_course.R;

/**
 * 控制器（横屏）.
 */
public final class FragmentAccessoryCourseControllerLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 当前时间.
   */
  @NonNull
  public final TextView tvCurrentTime;

  /**
   * 播放或暂停图标.
   */
  @NonNull
  public final ImageView ivPlay;

  /**
   * 进度条.
   */
  @NonNull
  public final AppCompatSeekBar skPosition;

  /**
   * 倍速.
   */
  @NonNull
  public final TextView tvSpeed;

  /**
   * 总时长.
   */
  @NonNull
  public final TextView tvDuration;

  /**
   * Parameters follow the lookup order in bind (play, position, current time, duration, speed),
   * not the field order. The three TextView arguments must therefore be passed by position with
   * care, since a swap still compiles.
   */
  public FragmentAccessoryCourseControllerLandscapeBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull AppCompatSeekBar skPosition, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDuration, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.tvCurrentTime = tvCurrentTime;
    this.ivPlay = ivPlay;
    this.skPosition = skPosition;
    this.tvSpeed = tvSpeed;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryCourseControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryCourseControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accessory_course_controller_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryCourseControllerLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the failing id. With
    // tv_duration absent, the first three lookups succeed and the message names tv_duration.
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

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new FragmentAccessoryCourseControllerLandscapeBinding((ConstraintLayout) rootView,
          ivPlay, skPosition, tvCurrentTime, tvDuration, tvSpeed);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the root's resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
