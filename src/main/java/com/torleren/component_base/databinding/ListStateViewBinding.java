/*
 * Binds list_state_view, whose root is a ListStateView, to its emptyHint and networkError text
 * views. bind finds the two children in that order and either builds the holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;
import com.torleren.widget.ListStateView;

public final class ListStateViewBinding implements ViewBinding {
  @NonNull
  public final ListStateView rootView;

  @NonNull
  public final TextView emptyHintText;

  @NonNull
  public final TextView networkErrorText;

  public ListStateViewBinding(@NonNull ListStateView rootView, @NonNull TextView emptyHintText,
      @NonNull TextView networkErrorText) {
    this.rootView = rootView;
    this.emptyHintText = emptyHintText;
    this.networkErrorText = networkErrorText;
  }

  @Override
  @NonNull
  public ListStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; call the three-argument form to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root comes back rather than parent. Attaching
    // follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so if emptyHint exists but networkError does not, the break
    // leaves id as networkError and that name is reported.
    missingId: {
      id = R.id.emptyHint;
      TextView emptyHintText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintText == null) {
        break missingId;
      }

      id = R.id.networkError;
      TextView networkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorText == null) {
        break missingId;
      }

      // A root that is not a ListStateView throws ClassCastException here.
      return new ListStateViewBinding((ListStateView) rootView, emptyHintText, networkErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
