/*
 * Binds the voice-school category course item. inflate builds item_course_voice_school, and bind
 * requires a cover image and a title text view under its ConstraintLayout root. Callers fill the
 * two fields; a layout lacking either id throws from bind.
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

/**
 * 分类课程列表：声音学院
 */
public final class ItemCourseVoiceSchoolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  public ItemCourseVoiceSchoolBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ItemCourseVoiceSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseVoiceSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_course_voice_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseVoiceSchoolBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    // Cover is checked before title, so when both ids are absent the message names iv_cover.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCourseVoiceSchoolBinding((ConstraintLayout) rootView, ivCover, tvTitle);
    }
    // The label and this local share the name missingId, which Java allows because labels live in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
