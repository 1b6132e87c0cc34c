/*
 * Gathers the views of the fragment_main_v9 layout, whose root is a FrameLayout, into final fields
 * so callers skip repeated findViewById calls. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each required child by ID in a fixed order and either returns a
 * filled binding or throws a NullPointerException naming the first ID it could not find.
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

import com.sydara.contentlistfragment.widget.SmartRefreshLayout;
import com.torleren.component_main.R;

public final class FragmentMainV9Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  /**
   * Holds the same FrameLayout object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final FrameLayout baseFrame;

  @NonNull
  public final SmartRefreshLayout baseListSwipe;

  @NonNull
  public final RecyclerView domainRecyclerView;

  public FragmentMainV9Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView baseListRecyclerView, @NonNull FrameLayout baseFrame,
      @NonNull SmartRefreshLayout baseListSwipe, @NonNull RecyclerView domainRecyclerView) {
    this.rootView = rootView;
    this.baseListRecyclerView = baseListRecyclerView;
    this.baseFrame = baseFrame;
    this.baseListSwipe = baseListSwipe;
    this.domainRecyclerView = domainRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give root layout params suited to
    // parent without adding it. The add below happens only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_v9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so breaking out of this block leaves id
    // holding the ID of the first missing view.
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the
      // root-level view is taken by a cast instead of a lookup.
      FrameLayout baseFrame = (FrameLayout) rootView;

      id = R.id.baseList_swipe;
      SmartRefreshLayout baseListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (baseListSwipe == null) {
        break missingId;
      }

      id = R.id.rv_domain;
      RecyclerView domainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (domainRecyclerView == null) {
        break missingId;
      }

      return new FragmentMainV9Binding((FrameLayout) rootView, baseListRecyclerView, baseFrame,
          baseListSwipe, domainRecyclerView);
    }
    // Example: if baseList_swipe is absent, id is R.id.baseList_swipe at this point, and the
    // message ends with that ID's full resource name, such as package:id/baseList_swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
