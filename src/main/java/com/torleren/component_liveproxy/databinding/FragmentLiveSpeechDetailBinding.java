/*
 * Wraps the fragment_live_speech_detail layout, whose root is a SwipeRefreshLayout, and exposes
 * its app bar, collapsing toolbar, list, toolbar and a nested header binding. inflate creates the
 * tree and hands the root to bind. bind resolves each child by id, binds the included header
 * through IncludeLiveSpeechDetailHeaderBinding.bind, and builds the instance. The swipeRefresh
 * field and rootView refer to the same object, because the root itself is used rather than a
 * looked-up child. A missing required view ends with a NullPointerException naming it.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_liveproxy.R;

public final class FragmentLiveSpeechDetailBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds a binding for the included header, not a plain view; the header's children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final IncludeLiveSpeechDetailHeaderBinding includeHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLiveSpeechDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull IncludeLiveSpeechDetailHeaderBinding includeHeader,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeHeader = includeHeader;
    this.swipeRefresh = swipeRefresh;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSpeechDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSpeechDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false. Attachment happens
    // next, so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_live_speech_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSpeechDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Found as a plain View so that the header's own bind can resolve and check its children.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Runs before rv_content and toolbar are checked. A missing header child such as tv_title
      // therefore throws from the header's bind even when toolbar is also absent.
      IncludeLiveSpeechDetailHeaderBinding binding_includeHeader = IncludeLiveSpeechDetailHeaderBinding.bind(includeHeader);

      // Not looked up, so it can never be reported missing; it throws ClassCastException if the
      // root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLiveSpeechDetailBinding((SwipeRefreshLayout) rootView, appBar,
          collapsingToolbarLayout, binding_includeHeader, swipeRefresh, rvContent, toolbar);
    }
    // Turns the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
