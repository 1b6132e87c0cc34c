/*
 * Gathers the views of fragment_new_course into final fields. The root is a NestedFrameLayout that
 * holds a refresh layout, a RecyclerView and a sticky FrameLayout. inflate builds the layout and
 * passes its root to bind. bind finds the three children by ID in order and throws naming the
 * first one absent.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.elinkagescroll.view.NestedFrameLayout;
import com.sydara.contentlistfragment.widget.SmartRefreshLayout;
import com.torleren.component_main.R;

public final class FragmentNewCourseBinding implements ViewBinding {
  @NonNull
  public final NestedFrameLayout rootView;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  /**
   * Holds the same NestedFrameLayout object as rootView, because bind fills both from the root
   * view.
   */
  @NonNull
  public final NestedFrameLayout baseListRoot;

  @NonNull
  public final SmartRefreshLayout baseListSwipe;

  @NonNull
  public final FrameLayout flSticky;

  public FragmentNewCourseBinding(@NonNull NestedFrameLayout rootView,
      @NonNull RecyclerView baseListRecyclerView, @NonNull NestedFrameLayout baseListRoot,
      @NonNull SmartRefreshLayout baseListSwipe, @NonNull FrameLayout flSticky) {
    this.rootView = rootView;
    this.baseListRecyclerView = baseListRecyclerView;
    this.baseListRoot = baseListRoot;
    this.baseListSwipe = baseListSwipe;
    this.flSticky = flSticky;
  }

  @Override
  @NonNull
  public NestedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the view is added manually after
    // inflation with attachToRoot false.
    View root = inflater.inflate(R.layout.fragment_new_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before testing for null, so the code after this block can
    // report exactly which view was missing.
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById only searches descendants. A root
      // that is not a NestedFrameLayout throws ClassCastException here, after the RecyclerView
      // lookup has succeeded.
      NestedFrameLayout baseListRoot = (NestedFrameLayout) rootView;

      id = R.id.baseList_swipe;
      SmartRefreshLayout baseListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (baseListSwipe == null) {
        break missingId;
      }

      id = R.id.fl_sticky;
      FrameLayout flSticky = ViewBindings.findChildViewById(rootView, id);
      if (flSticky == null) {
        break missingId;
      }

      // All three lookups have passed at this point, so every field of the binding is non-null.
      return new FragmentNewCourseBinding((NestedFrameLayout) rootView, baseListRecyclerView,
          baseListRoot, baseListSwipe, flSticky);
    }
    // Example: if fl_sticky is missing, id is R.id.fl_sticky here, and the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
