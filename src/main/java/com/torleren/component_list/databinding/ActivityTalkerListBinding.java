/*
 * Binds the activity_talker_list layout, whose CoordinatorLayout root holds two FrameLayouts, a
 * MaterialSearchView and a toolbar. Either inflate method produces the tree and passes its root to
 * bind. bind checks the four ids in order and builds the binding only when every one is found, so
 * each public field is non-null once construction succeeds.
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

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.torleren.component_list.R;

public final class ActivityTalkerListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Found by R.id.collapsingToolbarLayout but held only as a FrameLayout. The view there must be a
   * FrameLayout or a subclass of one, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Comes from an outside library; the assignment in bind casts the found view to this type.
   */
  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTalkerListBinding(@NonNull CoordinatorLayout root,
      @NonNull FrameLayout collapsingToolbar, @NonNull FrameLayout contentContainer,
      @NonNull MaterialSearchView searchView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.collapsingToolbar = collapsingToolbar;
    this.contentContainer = contentContainer;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTalkerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below, so bind receives the
    // layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_talker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkerListBinding bind(@NonNull View rootView) {
    int id;
    // At any null lookup, control leaves this block with id naming the failed view. The code after
    // the block builds the exception message from that id.
    missingId: {
      id = R.id.collapsingToolbarLayout;
      FrameLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout at the top of the tree.
      return new ActivityTalkerListBinding((CoordinatorLayout) rootView, collapsingToolbar,
          contentContainer, searchView, toolbar);
    }
    // Formats the failed id as a resource name so the message says which view is absent, not just
    // its int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
