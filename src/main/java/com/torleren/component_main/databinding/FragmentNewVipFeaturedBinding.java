/*
 * Wraps the fragment_new_vip_featured layout, whose root view is the refresh container, together
 * with the RecyclerView found inside it. inflate builds the layout and passes its root to bind.
 * bind requires exactly one child lookup and throws naming that ID if it is absent.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_main.R;

/**
 * Holds the views of fragment_new_vip_featured. rootView and swipeRefresh are the same
 * SwipeRefreshLayout.
 */
public final class FragmentNewVipFeaturedBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView contentRecyclerView;

  public FragmentNewVipFeaturedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVipFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVipFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params suited to parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_new_vip_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVipFeaturedBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong class throws ClassCastException
    // before rv_content is searched for.
    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

    int id;
    // With a single lookup, a break here always means rv_content was not found among the root's
    // descendants.
    missingId: {
      id = R.id.rv_content;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as swipeRefresh, so both fields point to one
      // object.
      return new FragmentNewVipFeaturedBinding((SwipeRefreshLayout) rootView, swipeRefresh,
          contentRecyclerView);
    }
    // The message ends with the resource name of R.id.rv_content, such as package:id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
