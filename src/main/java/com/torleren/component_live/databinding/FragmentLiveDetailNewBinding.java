/*
 * Turns an inflated fragment_live_detail_new layout into typed view references. Either inflate
 * method loads the layout and hands its root to bind. bind looks up each required child by id and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The included content area is wrapped in its own IncludeLiveDetailContentBinding, so that
 * layout's required views are checked in the same pass.
 */
package com.torleren.component_live.databinding;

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
import com.torleren.component_live.R;

public final class FragmentLiveDetailNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root, so it
   * never refers to a child view.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * bind looks this view up under R.id.baseList_swipe, not under an id matching the field name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This holds a nested binding over the included view rather than the raw View, giving typed
   * access to the included layout's own children.
   */
  @NonNull
  public final IncludeLiveDetailContentBinding includeContent;

  @NonNull
  public final View webViewPlaceHolder;

  @NonNull
  public final ProgressBar webViewProgressBar;

  public FragmentLiveDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull IncludeLiveDetailContentBinding includeContent, @NonNull View webViewPlaceHolder,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.container = container;
    this.swipeRefresh = swipeRefresh;
    this.includeContent = includeContent;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while the next line decides whether to attach. If attachToParent is true and parent is null,
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailNewBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so after a break it names exactly the view that
    // was missing.
    int id;
    missingId: {
      // The root itself is taken as the container, so a root that is not a FrameLayout throws
      // ClassCastException here, before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.include_content;
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      // Because the include is bound here, a view missing inside it throws from
      // IncludeLiveDetailContentBinding.bind with that class's message, before the remaining
      // lookups below run.
      IncludeLiveDetailContentBinding binding_includeContent = IncludeLiveDetailContentBinding.bind(includeContent);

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

      return new FragmentLiveDetailNewBinding((FrameLayout) rootView, container, swipeRefresh,
          binding_includeContent, webViewPlaceHolder, webViewProgressBar);
    }
    // For example, if webViewPlaceHolder is absent, id still equals R.id.webViewPlaceHolder, and
    // the message ends with the "package:id/webViewPlaceHolder" form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
