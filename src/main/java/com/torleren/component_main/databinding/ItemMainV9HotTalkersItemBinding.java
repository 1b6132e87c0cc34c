/*
 * Binds the item_main_v9_hot_talkers_item layout: a ConstraintLayout root with one ImageView and
 * three TextViews, all required. inflate creates the tree and delegates to bind. bind looks the
 * four children up in order, and the first one missing stops construction with a
 * NullPointerException carrying its resource name. The resulting object only exposes the found
 * views and holds no other state.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9HotTalkersItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass carrying this id passes the typed
   * lookup.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTalkerName;

  public ItemMainV9HotTalkersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull TextView tvNew, @NonNull TextView tvSummary,
      @NonNull TextView tvTalkerName) {
    // No checks are made here; the non-null contract holds only for instances created through
    // bind.
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvNew = tvNew;
    this.tvSummary = tvSummary;
    this.tvTalkerName = tvTalkerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9HotTalkersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9HotTalkersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_main_v9_hot_talkers_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9HotTalkersItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_header;
      // A view with this id but of the wrong class throws ClassCastException at this assignment,
      // before the null check.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // tv_talkerName is checked last, so it is reported only when the three earlier views are all
      // present.
      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMainV9HotTalkersItemBinding((ConstraintLayout) rootView, ivHeader, tvNew,
          tvSummary, tvTalkerName);
    }
    // id is left at the failed step's value, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
