/*
 * Binds the landscape title bar layout, a ConstraintLayout root with four image buttons: audio,
 * back, DLNA and share. Both inflate overloads end in bind, which looks up the buttons in that
 * order under the root. It builds the binding only when all four are found, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class FragmentAccessoryCourseTitleBarLandscapeBinding implements ViewBinding {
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
   * DLNA
   */
  @NonNull
  public final ImageView ivDlna;

  /**
   * 分享按钮.
   */
  @NonNull
  public final ImageView ivShare;

  /**
   * All four view parameters share the ImageView type, so the compiler cannot catch a swap.
   * Arguments must follow the audio, back, DLNA, share order used in bind.
   */
  public FragmentAccessoryCourseTitleBarLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull ImageView ivDlna,
      @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivDlna = ivDlna;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent
    // without adding it. The addView below does the attach only when asked.
    View root = inflater.inflate(R.layout.fragment_accessory_course_title_bar_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap: if both iv_dlna and iv_share are absent, the break at iv_dlna
    // fires first, so only iv_dlna is reported.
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

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      return new FragmentAccessoryCourseTitleBarLandscapeBinding((ConstraintLayout) rootView,
          ivAudio, ivBack, ivDlna, ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
