/*
 * Binds the fragment_subscribe_recommend layout, rooted in a FrameLayout, to a RecyclerView, a
 * SwipeRefreshLayout and an indicator RadioGroup. Both inflate overloads end in bind, which
 * resolves these three children below the root and throws a NullPointerException naming the first
 * missing id. contentLayout is not looked up but is the root itself, so it and rootView are the
 * same object.
 */
package com.torleren.component_list.databinding;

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
import com.torleren.component_list.R;

public final class FragmentSubscribeRecommendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RadioGroup indicatorGroup;

  public FragmentSubscribeRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout contentLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RadioGroup indicatorGroup) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.indicatorGroup = indicatorGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params but is not attached by the inflater, so the layout
    // root comes back; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscribe_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the content view is taken from the root by cast
      // instead of by id.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Only reached once the recycler and swipe views are found; a missing rg_indicator is
      // reported by that name.
      id = R.id.rg_indicator;
      RadioGroup indicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      // A root that is not a FrameLayout has already failed the earlier cast before this line.
      return new FragmentSubscribeRecommendBinding((FrameLayout) rootView, recyclerView,
          contentLayout, swipeRefresh, indicatorGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
