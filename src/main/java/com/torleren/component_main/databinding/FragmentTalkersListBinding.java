/*
 * Gathers the views of fragment_talkers_list into final fields. The root is a FrameLayout
 * containing a refresh layout, a RecyclerView and a RadioGroup. inflate builds the layout and
 * passes its root to bind. bind looks up the three children by ID in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_main.R;

public final class FragmentTalkersListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  /**
   * Holds the same FrameLayout object as rootView, since bind takes both from the root view.
   */
  @NonNull
  public final FrameLayout baseListRoot;

  @NonNull
  public final SwipeRefreshLayout baseListSwipe;

  /**
   * Looked up under R.id.rg_indicator. A view with that ID that is not a RadioGroup fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final RadioGroup rgIndicator;

  public FragmentTalkersListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView baseListRecyclerView, @NonNull FrameLayout baseListRoot,
      @NonNull SwipeRefreshLayout baseListSwipe, @NonNull RadioGroup rgIndicator) {
    this.rootView = rootView;
    this.baseListRecyclerView = baseListRecyclerView;
    this.baseListRoot = baseListRoot;
    this.baseListSwipe = baseListSwipe;
    this.rgIndicator = rgIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching and is added manually only when
    // attachToParent is true. That case requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_talkers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkersListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root-level FrameLayout is obtained
      // by a cast. A root of another class throws ClassCastException here.
      FrameLayout baseListRoot = (FrameLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout baseListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (baseListSwipe == null) {
        break missingId;
      }

      id = R.id.rg_indicator;
      RadioGroup rgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rgIndicator == null) {
        break missingId;
      }

      return new FragmentTalkersListBinding((FrameLayout) rootView, baseListRecyclerView,
          baseListRoot, baseListSwipe, rgIndicator);
    }
    // Example: a layout missing baseList_swipe gets past the RecyclerView check and the root cast,
    // then throws with a message ending in the resource name of R.id.baseList_swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
