/*
 * Binds the portrait player controller layout, which differs from the landscape one by carrying a
 * full-screen toggle image and no speed text. inflate always inflates detached, optionally adds
 * the root to the parent, then hands it to bind. bind resolves the full-screen button, play
 * button, seek bar, current-time text and duration text in that order and throws on the first
 * missing one. Every field of a returned binding is non-null, because construction happens only
 * after all five lookups succeed.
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

public final class FragmentAccessoryCourseControllerPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 当前时间.
   */
  @NonNull
  public final TextView tvCurrentTime;

  /**
   * 全屏切换按钮.
   */
  @NonNull
  public final ImageView ivFullScreen;

  /**
   * 播放按钮.
   */
  @NonNull
  public final ImageView ivPlay;

  /**
   * 播放进度条.
   */
  @NonNull
  public final AppCompatSeekBar skPosition;

  /**
   * 总时长.
   */
  @NonNull
  public final TextView tvDuration;

  /**
   * The two ImageView parameters come first in lookup order, full-screen before play. Passing them
   * swapped would compile and would point ivPlay at the full-screen button.
   */
  public FragmentAccessoryCourseControllerPortraitBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivPlay, @NonNull AppCompatSeekBar skPosition,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvCurrentTime = tvCurrentTime;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.skPosition = skPosition;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryCourseControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryCourseControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_course_controller_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryCourseControllerPortraitBinding bind(@NonNull View rootView) {
    int id;
    // A missing view skips the return and drops to the exception, with id left on the lookup that
    // failed; for example, iv_play is reported when only the full-screen button was found.
    missingId: {
      id = R.id.iv_fullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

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

      // The cast assumes the inflated root is a ConstraintLayout. A different root type fails here
      // with ClassCastException after all lookups have passed.
      return new FragmentAccessoryCourseControllerPortraitBinding((ConstraintLayout) rootView,
          ivFullScreen, ivPlay, skPosition, tvCurrentTime, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
