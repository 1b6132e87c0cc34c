/*
 * Binds the views of the course lesson list layout: a FrameLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and an included header. Both inflate overloads end in bind. bind looks up
 * each required child by ID in a fixed order, binds the header's subtree through
 * IncludeCourseHeaderBinding.bind, and throws as soon as one view is missing. The resulting object
 * only holds references to those views and keeps no other state.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_course.R;

public final class FragmentCourseLessonListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Child binding built from the view with ID include_header, so its fields reach the views inside
   * that include rather than a single view.
   */
  @NonNull
  public final IncludeCourseHeaderBinding header;

  public FragmentCourseLessonListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout container,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull IncludeCourseHeaderBinding header) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.swipeRefresh = swipeRefresh;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for it
    // without adding the view. Adding happens below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseLessonListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that was
    // not found, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // container is not looked up: it is the root itself cast to FrameLayout, so container and
      // rootView refer to the same view. A root of any other type fails with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.include_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the include here means a missing view inside the header throws from
      // IncludeCourseHeaderBinding.bind, with the header's own missing ID in the message.
      IncludeCourseHeaderBinding binding_header = IncludeCourseHeaderBinding.bind(header);

      return new FragmentCourseLessonListBinding((FrameLayout) rootView, recyclerView, container,
          swipeRefresh, binding_header);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if the include_header lookup failed, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
