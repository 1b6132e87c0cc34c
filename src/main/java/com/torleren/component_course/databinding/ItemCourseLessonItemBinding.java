/*
 * Binds one row of the lesson list: a ConstraintLayout with a play icon, two CommonShapeTextView
 * tags, a duration text and a title. inflate creates the row, with the parent only supplying
 * layout params unless attachToParent is true. bind resolves the five children by ID and throws
 * with the name of the first missing ID. Each instance holds references to one row's views and
 * nothing else.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_course.R;

public final class ItemCourseLessonItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView playIcon;

  /**
   * Found by tv_demo; typed CommonShapeTextView, so the layout must use that class under this ID
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CommonShapeTextView demoTag;

  @NonNull
  public final TextView durationText;

  /**
   * Found by tv_prePlayRecord; the field name differs from the ID, so search the layout by the ID.
   */
  @NonNull
  public final CommonShapeTextView preRecordTag;

  @NonNull
  public final TextView titleText;

  public ItemCourseLessonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playIcon, @NonNull CommonShapeTextView demoTag,
      @NonNull TextView durationText, @NonNull CommonShapeTextView preRecordTag,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.demoTag = demoTag;
    this.durationText = durationText;
    this.preRecordTag = preRecordTag;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLessonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      CommonShapeTextView demoTag = ViewBindings.findChildViewById(rootView, id);
      if (demoTag == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_prePlayRecord;
      CommonShapeTextView preRecordTag = ViewBindings.findChildViewById(rootView, id);
      if (preRecordTag == null) {
        break missingId;
      }

      // tv_title is also an ID in the detail header layout; this lookup searches only under this
      // row's root.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemCourseLessonItemBinding((ConstraintLayout) rootView, playIcon, demoTag,
          durationText, preRecordTag, titleText);
    }
    // The ID is turned into its resource name only on this failure path, after one of the five
    // lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
