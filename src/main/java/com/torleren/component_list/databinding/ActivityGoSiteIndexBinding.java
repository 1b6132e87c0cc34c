/*
 * Binds the go-site index layout's RecyclerView and LinearLayout to fields. Only the
 * three-argument inflate exists here. It inflates unattached, adds the root to parent on request
 * and hands it to bind. bind checks content_list, then more_layout, and throws on the first one
 * absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

/**
 * Holds the views of R.layout.activity_go_site_index (written from GoSiteIndexActivity, the only user): the
 * sections list and the "more sites" row under it.
 */
public final class ActivityGoSiteIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout moreLayout;

  private ActivityGoSiteIndexBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView contentList,
      @NonNull LinearLayout moreLayout) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoSiteIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This inflates unattached, then attaches with addView when asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_go_site_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoSiteIndexBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. If content_list is
    // absent, more_layout is never searched.
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ActivityGoSiteIndexBinding((ConstraintLayout) rootView, contentList, moreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
