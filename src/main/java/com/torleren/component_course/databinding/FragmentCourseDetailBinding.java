/*
 * Binds the course detail layout, whose FrameLayout root holds a swipe-refresh container, an
 * included empty-state view, a placeholder view and a progress bar. bind finds each child by id
 * and passes the included view on to EmptyCourseLessonBinding.bind, so this binding holds a nested
 * binding rather than the raw view. The first missing id stops bind with an exception naming it. A
 * successful call yields a binding whose fields are all non-null.
 */
package com.torleren.component_course.databinding;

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
import com.torleren.component_course.R;

public final class FragmentCourseDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same FrameLayout object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final EmptyCourseLessonBinding includeState;

  /**
   * WebView 占位.
   */
  @NonNull
  public final View webViewPlaceHolder;

  /**
   * 进度条.
   */
  @NonNull
  public final ProgressBar webViewProgressBar;

  public FragmentCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull EmptyCourseLessonBinding includeState, @NonNull View webViewPlaceHolder,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.includeState = includeState;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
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
      // The root doubles as frameLayout and is cast before any lookup, so a root of another type
      // fails with ClassCastException before any id check.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // The swipe container is found under baseList_swipe, an id that does not follow this field's
      // name.
      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.include_state;
      View includeState = ViewBindings.findChildViewById(rootView, id);
      if (includeState == null) {
        break missingId;
      }
      // The included view goes through the nested bind, which casts it to ImageView. An
      // include_state root of another type fails there, not in the null check above.
      EmptyCourseLessonBinding binding_includeState = EmptyCourseLessonBinding.bind(includeState);

      id = R.id.webViewPlaceHolder;
      View webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      return new FragmentCourseDetailBinding(frameLayout, frameLayout, swipeRefreshLayout,
          binding_includeState, webViewPlaceHolder, webViewProgressBar);
    }
    // Only failures among the four looked-up ids reach this point; a failed cast of the root or of
    // the included view throws earlier and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
