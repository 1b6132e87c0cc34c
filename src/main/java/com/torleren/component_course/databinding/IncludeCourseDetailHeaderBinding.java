/*
 * Binds the detail header, a ConstraintLayout holding a like button, a VIP hint block, a share
 * icon, several text views and a divider. Both inflate overloads route into bind. bind checks nine
 * child IDs one by one in declaration order and stops at the first it cannot find, throwing an
 * exception that names it. IncludeCourseVideoDetailBinding binds this class on its include_header
 * view, so a failure here surfaces while binding that outer layout.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;
import com.torleren.widget.CheckableImageButton;

public final class IncludeCourseDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by cb_like. The generic lookup casts to CheckableImageButton on assignment, so a view of
   * another class under that ID fails with ClassCastException.
   */
  @NonNull
  public final CheckableImageButton likeButton;

  /**
   * The FrameLayout found by fl_vipHint. Its text is a separate field, vipHintText, found by
   * tv_vipHint.
   */
  @NonNull
  public final FrameLayout vipHint;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView talkerNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vipHintText;

  /**
   * Typed as plain View, so any widget class under v_div is accepted. The same ID also appears in
   * IncludeCourseHeaderBinding; each lookup searches only under its own root.
   */
  @NonNull
  public final View divider;

  public IncludeCourseDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageButton likeButton, @NonNull FrameLayout vipHint,
      @NonNull ImageView shareIcon, @NonNull TextView commentsText, @NonNull TextView infoText,
      @NonNull TextView talkerNameText, @NonNull TextView titleText, @NonNull TextView vipHintText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.vipHint = vipHint;
    this.shareIcon = shareIcon;
    this.commentsText = commentsText;
    this.infoText = infoText;
    this.talkerNameText = talkerNameText;
    this.titleText = titleText;
    this.vipHintText = vipHintText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached afterwards,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.include_course_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for which ID the error names. If both tv_info and tv_title were missing, the
    // message would name tv_info, because it is checked first.
    missingId: {
      id = R.id.cb_like;
      CheckableImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.fl_vipHint;
      FrameLayout vipHint = ViewBindings.findChildViewById(rootView, id);
      if (vipHint == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerNameText = ViewBindings.findChildViewById(rootView, id);
      if (talkerNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_vipHint;
      TextView vipHintText = ViewBindings.findChildViewById(rootView, id);
      if (vipHintText == null) {
        break missingId;
      }

      id = R.id.v_div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null, matching the @NonNull
      // annotations on the fields.
      return new IncludeCourseDetailHeaderBinding((ConstraintLayout) rootView, likeButton, vipHint,
          shareIcon, commentsText, infoText, talkerNameText, titleText, vipHintText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
