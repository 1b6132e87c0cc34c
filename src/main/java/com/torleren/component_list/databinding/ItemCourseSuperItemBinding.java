/*
 * Maps the super-course item layout to typed fields. inflate produces the item_course_super_item
 * tree, and bind locates the cover image plus the course count, study number, talker name and
 * title text views under its root. The first absent id aborts binding with an exception naming it,
 * so an instance returned by bind always has all five children.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemCourseSuperItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTalkerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Accepts the views as given; use bind to get the existence checks.
   */
  public ItemCourseSuperItemBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvCourseCount,
      @NonNull TextView tvStudyNum, @NonNull TextView tvTalkerName, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvCourseCount = tvCourseCount;
    this.tvStudyNum = tvStudyNum;
    this.tvTalkerName = tvTalkerName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseSuperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so its layout_
    // attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSuperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get params for that parent type without
    // being added; the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_course_super_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSuperItemBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    // Lookups run cover, course count, study number, talker name, title. For example, if only
    // tv_studyNum is absent, the first two succeed, id is left at R.id.tv_studyNum and the
    // exception names it.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_studyNum;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCourseSuperItemBinding((ConstraintLayout) rootView, ivCover, tvCourseCount,
          tvStudyNum, tvTalkerName, tvTitle);
    }
    // Reached only through a break; turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
