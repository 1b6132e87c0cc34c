/*
 * Binds the fragment_new_vip_featured layout, whose root is itself a SwipeRefreshLayout that holds
 * a content list. bind needs only one lookup, rv_content. If that view is absent, its resource
 * name is thrown in a NullPointerException; otherwise the binding is built.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_list.R;

public final class FragmentNewVipFeaturedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView. bind casts the one root for each field, so both references point to a
   * single SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found under rv_content inside the refresh layout.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  private FragmentNewVipFeaturedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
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
    // The parent is used only for layout parameters. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_vip_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVipFeaturedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the refresh layout, so it is cast rather than looked up and can never
      // be the missing view. A root of another type throws ClassCastException before the list is
      // searched.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView contentRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      return new FragmentNewVipFeaturedBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout,
          contentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
