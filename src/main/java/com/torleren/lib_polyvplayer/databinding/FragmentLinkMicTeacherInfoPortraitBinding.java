/*
 * Holds typed references to the nine child views of the portrait link-mic teacher layout, plus its
 * ConstraintLayout root. Both inflate overloads inflate that layout and pass its root to bind, and
 * bind is also the entry point for a root inflated elsewhere. bind checks the IDs one by one and
 * constructs the binding only after all nine are found. The first missing ID stops the search and
 * is reported by name in a NullPointerException.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.lib_polyvplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLinkMicTeacherInfoPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPanel;

  @NonNull
  public final ImageView linkMicArrow;

  @NonNull
  public final LinearLayout linkMicLayout;

  @NonNull
  public final TextView linkMicStatus;

  @NonNull
  public final ImageView linkMicStatusImg;

  @NonNull
  public final TextView onlineNumber;

  /**
   * Uses the circular image view from the de.hdodenhof library, so the view under teacher_img must
   * be of that type for the lookup's result to be usable.
   */
  @NonNull
  public final CircleImageView teacherImg;

  @NonNull
  public final LinearLayout teacherInfoMiddleContainer;

  @NonNull
  public final TextView teacherNameVertical;

  public FragmentLinkMicTeacherInfoPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPanel, @NonNull ImageView linkMicArrow,
      @NonNull LinearLayout linkMicLayout, @NonNull TextView linkMicStatus,
      @NonNull ImageView linkMicStatusImg, @NonNull TextView onlineNumber,
      @NonNull CircleImageView teacherImg, @NonNull LinearLayout teacherInfoMiddleContainer,
      @NonNull TextView teacherNameVertical) {
    this.rootView = rootView;
    this.flPanel = flPanel;
    this.linkMicArrow = linkMicArrow;
    this.linkMicLayout = linkMicLayout;
    this.linkMicStatus = linkMicStatus;
    this.linkMicStatusImg = linkMicStatusImg;
    this.onlineNumber = onlineNumber;
    this.teacherImg = teacherImg;
    this.teacherInfoMiddleContainer = teacherInfoMiddleContainer;
    this.teacherNameVertical = teacherNameVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached yet, so the value passed to bind is
    // always the inflated root.
    View root = inflater.inflate(R.layout.fragment_link_mic_teacher_info_portrait, parent, false);
    // Calling with attachToParent true and a null parent ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoPortraitBinding bind(@NonNull View rootView) {
    // Because id is updated before every lookup, it identifies the failing view once control
    // leaves the labeled block.
    int id;
    // Lookups run in the order listed, and the first null wins, so if both online_number and
    // teacher_img are absent, only online_number is reported.
    missingId: {
      id = R.id.fl_panel;
      FrameLayout flPanel = ViewBindings.findChildViewById(rootView, id);
      if (flPanel == null) {
        break missingId;
      }

      id = R.id.link_mic_arrow;
      ImageView linkMicArrow = ViewBindings.findChildViewById(rootView, id);
      if (linkMicArrow == null) {
        break missingId;
      }

      id = R.id.link_mic_layout;
      LinearLayout linkMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkMicLayout == null) {
        break missingId;
      }

      id = R.id.link_mic_status;
      TextView linkMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (linkMicStatus == null) {
        break missingId;
      }

      id = R.id.link_mic_status_img;
      ImageView linkMicStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (linkMicStatusImg == null) {
        break missingId;
      }

      id = R.id.online_number;
      TextView onlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumber == null) {
        break missingId;
      }

      id = R.id.teacher_img;
      CircleImageView teacherImg = ViewBindings.findChildViewById(rootView, id);
      if (teacherImg == null) {
        break missingId;
      }

      id = R.id.teacher_info_middle_container;
      LinearLayout teacherInfoMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoMiddleContainer == null) {
        break missingId;
      }

      id = R.id.teacher_name_vertical;
      TextView teacherNameVertical = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameVertical == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout that is missing views
      // reports the missing ID even if its root type is also wrong.
      return new FragmentLinkMicTeacherInfoPortraitBinding((ConstraintLayout) rootView, flPanel,
          linkMicArrow, linkMicLayout, linkMicStatus, linkMicStatusImg, onlineNumber, teacherImg,
          teacherInfoMiddleContainer, teacherNameVertical);
    }
    // Only reached through a break, so id is always the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
