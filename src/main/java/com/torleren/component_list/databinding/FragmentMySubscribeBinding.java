/*
 * Binds the fragment_my_subscribe layout, whose root is a NestedFrameLayout, to a RecyclerView, a
 * SwipeRefreshLayout and a sticky FrameLayout found beneath it. Both inflate overloads end in
 * bind, which resolves each child by id and throws a NullPointerException naming the first one
 * missing. The root is exposed twice, as rootView and as contentLayout, so both fields hold the
 * same object.
 */
package com.torleren.component_list.databinding;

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
import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_list.R;

public final class FragmentMySubscribeBinding implements ViewBinding {
  @NonNull
  public final NestedFrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedFrameLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout stickyLayout;

  public FragmentMySubscribeBinding(@NonNull NestedFrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NestedFrameLayout contentLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FrameLayout stickyLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.stickyLayout = stickyLayout;
  }

  @Override
  @NonNull
  public NestedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent; parent,
    // when given, only lends layout params before the optional addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_my_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscribeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not looked up by id because findChildViewById searches only below the root, so
      // the view this field stands for is the root itself, cast directly.
      NestedFrameLayout contentLayout = (NestedFrameLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.fl_sticky;
      FrameLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      // The root and content arguments are the same rootView, so the layout root must stay a
      // NestedFrameLayout or the casts throw.
      return new FragmentMySubscribeBinding((NestedFrameLayout) rootView, recyclerView,
          contentLayout, swipeRefresh, stickyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
