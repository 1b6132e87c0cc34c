/*
 * Holds typed references to the fragment_course_detail layout: a FrameLayout root with a
 * SwipeRefreshLayout from com.sydara.contentlistfragment, a state view, a web placeholder view and
 * a progress bar. bind casts the root, resolves each child by id, and throws NullPointerException
 * naming the first id it cannot find. rootLayout and contentLayout are both set from the same
 * root, so either field reaches the same FrameLayout.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_list.R;

public final class FragmentCourseDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The same object as rootLayout, because bind assigns both from rootView, so a change made
   * through one is seen through the other.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * stateView and webPlaceholder are typed only as View, so bind accepts a view of any class under
   * the ids include_state and webViewPlaceHolder.
   */
  @NonNull
  public final View stateView;

  @NonNull
  public final View webPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentCourseDetailBinding(@NonNull FrameLayout rootLayout,
                                     @NonNull FrameLayout contentLayout,
                                     @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View stateView,
                                     @NonNull View webPlaceholder, @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.stateView = stateView;
    this.webPlaceholder = webPlaceholder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once, even when child views are missing too.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // This SwipeRefreshLayout is the com.sydara.contentlistfragment class, not the androidx
      // one; a view of another class with this id fails with ClassCastException.
      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.include_state;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.webViewPlaceHolder;
      View webPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (webPlaceholder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentCourseDetailBinding((FrameLayout) rootView, contentLayout, swipeRefresh,
          stateView, webPlaceholder, progressBar);
    }
    // id is the last id tried. For example, with include_state absent, baseList_swipe is found,
    // the break happens at include_state, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
