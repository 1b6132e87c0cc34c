/*
 * Binds the portrait title bar layout, a ConstraintLayout root with audio, back, DLNA and speed
 * image buttons, a speed text view and a Space between two buttons. bind, reached directly or
 * through inflate, looks up these six children in order and returns a binding only when all exist.
 * Callers therefore get non-null fields or an exception naming the first missing id. Unlike the
 * landscape title bar, it has no share button but carries the speed controls.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

/**
 * 标题栏（竖屏）.
 */
public final class FragmentAccessoryCourseTitleBarPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 音频.
   */
  @NonNull
  public final ImageView ivAudio;

  /**
   * 返回按钮.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * DLNA.
   */
  @NonNull
  public final ImageView ivDlna;

  /**
   * 切换倍速.
   */
  @NonNull
  public final ImageView ivSpeed;

  /**
   * 倍速.
   */
  @NonNull
  public final TextView tvSpeed;

  /**
   * 两个按钮间隔.
   */
  @NonNull
  public final Space vSpeed;

  /**
   * Four ImageView parameters in a row mean argument order matters. bind passes them as audio,
   * back, DLNA, speed, and a swap would still compile.
   */
  public FragmentAccessoryCourseTitleBarPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull ImageView ivDlna,
      @NonNull ImageView ivSpeed, @NonNull TextView tvSpeed, @NonNull Space vSpeed) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivDlna = ivDlna;
    this.ivSpeed = ivSpeed;
    this.tvSpeed = tvSpeed;
    this.vSpeed = vSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only contributes layout params; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_course_title_bar_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run audio, back, DLNA, speed image, speed text, then the spacer. A layout missing
    // only v_speed passes five checks and reports v_speed.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dlna;
      ImageView ivDlna = ViewBindings.findChildViewById(rootView, id);
      if (ivDlna == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The Space is required like the other views, so removing it from the layout makes bind
      // throw even though a Space only takes up room.
      id = R.id.v_speed;
      Space vSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vSpeed == null) {
        break missingId;
      }

      return new FragmentAccessoryCourseTitleBarPortraitBinding((ConstraintLayout) rootView,
          ivAudio, ivBack, ivDlna, ivSpeed, tvSpeed, vSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
