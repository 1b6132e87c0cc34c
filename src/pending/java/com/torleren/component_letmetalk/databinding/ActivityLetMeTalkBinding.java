/*
 * View binding for the let-me-talk activity layout. bind looks up each required child by id inside
 * a labeled block, and the first one that is missing breaks out to an exception naming that id.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * then passes the tree to bind. The toolbar is wrapped in its own binding from component_base,
 * found through the appBar container.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.torleren.component_base.databinding.UniteToolbarBinding;
import com.torleren.component_letmetalk.R;

public final class ActivityLetMeTalkBinding implements ViewBinding {
  @NonNull
  public final UniteToolbarBinding unitedToolbar;

  @NonNull
  public final FloatingActionButton fabLive;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabUpload;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Root of the inflated tree and the value returned by getRoot. bind casts the given view to
   * RelativeLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  private ActivityLetMeTalkBinding(@NonNull RelativeLayout root,
      @NonNull UniteToolbarBinding unitedToolbar, @NonNull FloatingActionButton fabLive,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fabUpload,
      @NonNull FrameLayout contentLayout) {
    this.root = root;
    this.unitedToolbar = unitedToolbar;
    this.fabLive = fabLive;
    this.fabMenu = fabMenu;
    this.fabUpload = fabUpload;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLetMeTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetMeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and calling addView separately makes the result the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_let_me_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetMeTalkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names exactly the view that was
    // missing.
    missingId: {
      View appBar;
      id = R.id.appBar;
      appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The appBar view is handed to UniteToolbarBinding.bind, which resolves the toolbar's own
      // child views.
      UniteToolbarBinding unitedToolbar = UniteToolbarBinding.bind(appBar);

      id = R.id.fab_live;
      FloatingActionButton fabLive = rootView.findViewById(id);
      if (fabLive == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = rootView.findViewById(id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fab_upload;
      FloatingActionButton fabUpload = rootView.findViewById(id);
      if (fabUpload == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ActivityLetMeTalkBinding((RelativeLayout) rootView, unitedToolbar, fabLive,
          fabMenu, fabUpload, contentLayout);
    }
    // getResourceName returns the full package:id/name form, for example ending in id/fl_content,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
