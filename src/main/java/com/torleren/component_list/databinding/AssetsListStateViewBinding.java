/*
 * Wraps the assets_list_state_view layout with typed references to its ListStateView root and two
 * TextViews, emptyHint and networkError. Both inflate overloads end in bind, and bind also accepts
 * a view that was inflated elsewhere. bind resolves the children once, so later code reads the
 * final fields instead of searching the tree again.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.ListStateView;

public final class AssetsListStateViewBinding implements ViewBinding {
  @NonNull
  public final ListStateView rootView;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final TextView networkError;

  public AssetsListStateViewBinding(@NonNull ListStateView rootView, @NonNull TextView emptyHint,
      @NonNull TextView networkError) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.networkError = networkError;
  }

  @Override
  @NonNull
  public ListStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsListStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsListStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root takes its layout params from
    // parent, while attaching stays with the addView below. Because of that addView,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.assets_list_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsListStateViewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.networkError;
      TextView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ListStateView; any other root type throws
      // ClassCastException.
      return new AssetsListStateViewBinding((ListStateView) rootView, emptyHint, networkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
