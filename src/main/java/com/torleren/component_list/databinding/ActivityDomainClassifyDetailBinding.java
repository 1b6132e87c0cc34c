/*
 * Binds the classify-detail screen: a CoordinatorLayout root with an app bar, a
 * FixCollapsingToolbarLayout, a content FrameLayout, a cover image, a toolbar and a tag text view.
 * Either inflate overload produces the view tree and passes it to bind. bind finds each of the six
 * views once in a set order and either returns a fully filled binding or throws naming the first
 * missing id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_list.R;

public final class ActivityDomainClassifyDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.collapsingToolbarLayout; in the same way, contentFrame comes from
   * R.id.fl_content and cover from R.id.iv_cover.
   */
  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tag;

  private ActivityDomainClassifyDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout contentFrame, @NonNull ImageView cover, @NonNull Toolbar toolbar,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.cover = cover;
    this.toolbar = toolbar;
    this.tag = tag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomainClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomainClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply while the
    // binding still wraps the layout's own root. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_domain_classify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomainClassifyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block with id still naming the view that failed. If
    // iv_cover is missing, appbar, collapsingToolbarLayout and fl_content were already found, and
    // toolbar and tv_tag are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      return new ActivityDomainClassifyDetailBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, contentFrame, cover, toolbar, tag);
    }
    // The resource name has the form package:type/entry, so the message shows an id such as one
    // ending in id/tv_tag rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
