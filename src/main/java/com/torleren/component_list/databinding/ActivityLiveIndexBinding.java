/*
 * Binds the live-index screen: a CoordinatorLayout root with an app bar, a
 * FixCollapsingToolbarLayout, a content FrameLayout, a toolbar and an included header layout. bind
 * finds the plain views directly and wraps the included header in its own
 * ItemLiveIndexTimelineBinding. The header's children are therefore reached through the header
 * field rather than through fields of this class.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_list.R;

public final class ActivityLiveIndexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A nested binding, not a View; its root is the view found at R.id.include_header.
   */
  @NonNull
  public final ItemLiveIndexTimelineBinding header;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLiveIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout contentFrame, @NonNull ItemLiveIndexTimelineBinding header,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.header = header;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs to cast to
    // CoordinatorLayout. Attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_live_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.include_header;
      // Looked up as a plain View because only its presence is checked here;
      // ItemLiveIndexTimelineBinding.bind then interprets it.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so the nested binding is created even if the toolbar later
      // turns out to be missing.
      ItemLiveIndexTimelineBinding bindingHeader = ItemLiveIndexTimelineBinding.bind(header);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLiveIndexBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          contentFrame, bindingHeader, toolbar);
    }
    // id still holds the id of the first lookup that failed, for example R.id.toolbar if all
    // earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
