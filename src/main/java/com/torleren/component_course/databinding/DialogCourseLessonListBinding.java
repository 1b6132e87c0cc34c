/*
 * Holds typed references to the close button, list and divider of the course lesson list dialog
 * layout. inflate builds R.layout.dialog_course_lesson_list and hands its RelativeLayout top view
 * to bind. bind looks up the three views in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class DialogCourseLessonListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Found under id list. The RecyclerView shows nothing until an adapter and layout manager are
   * set on it, and this class sets neither.
   */
  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final View divider;

  public DialogCourseLessonListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView lessonList, @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lessonList = lessonList;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the dialog's root, which bind casts.
    View root = inflater.inflate(R.layout.dialog_course_lesson_list, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseLessonListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // id is set before every lookup, so on a null result the throw below reports the right view.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView lessonList = ViewBindings.findChildViewById(rootView, id);
      if (lessonList == null) {
        break missingId;
      }

      // v_div0 is also the first divider id in the purchase dialog. The lookup is scoped to
      // rootView, so each layout finds its own.
      id = R.id.v_div0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout; a root of another type throws ClassCastException.
      return new DialogCourseLessonListBinding((RelativeLayout) rootView, closeButton, lessonList,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
