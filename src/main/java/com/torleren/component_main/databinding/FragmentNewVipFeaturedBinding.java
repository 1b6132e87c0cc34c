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
 * Holds the views of fragment_new_vip_featured. rootView and baseSwipe are the same
 * SwipeRefreshLayout.
 */
public final class FragmentNewVipFeaturedBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout baseSwipe;

  @NonNull
  public final RecyclerView rvContent;

  public FragmentNewVipFeaturedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout baseSwipe, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.baseSwipe = baseSwipe;
    this.rvContent = rvContent;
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
    View root = inflater.inflate(R.layout.fragment_new_vip_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVipFeaturedBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than a missing-view message.
    SwipeRefreshLayout baseSwipe = (SwipeRefreshLayout) rootView;

    int id;
    // rv_content is the only required child. If it is absent, the exception names it.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentNewVipFeaturedBinding((SwipeRefreshLayout) rootView, baseSwipe,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
