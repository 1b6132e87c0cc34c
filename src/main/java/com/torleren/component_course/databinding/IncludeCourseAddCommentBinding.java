/*
 * Binds the add-comment include, a LinearLayout root wrapping one required TextView. inflate
 * creates the layout, may attach it to a parent, then hands the root to bind. bind finds the text
 * view by ID and throws a NullPointerException naming the ID when it is absent.
 * IncludeCoursePayBinding calls bind on its ll_addComment view.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class IncludeCourseAddCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addCommentText;

  public IncludeCourseAddCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCommentText) {
    this.rootView = rootView;
    this.addCommentText = addCommentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_course_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseAddCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_addComment;
      TextView addCommentText = ViewBindings.findChildViewById(rootView, id);
      if (addCommentText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type fails here with
      // ClassCastException.
      return new IncludeCourseAddCommentBinding((LinearLayout) rootView, addCommentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
