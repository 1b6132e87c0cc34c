/*
 * Holds typed references to the views of the item_give_aways layout. The inflate methods build the
 * view tree, bind finds the ImageView and the three TextViews under the root and checks that each
 * one exists, and the constructor keeps them with the root in final fields. Callers then set
 * content on these fields and use getRoot() as the item view.
 */
package com.torleren.component_list.databinding;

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

import com.torleren.component_list.R;

public final class ItemGiveAwaysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvGiveAway;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTitle;

  public ItemGiveAwaysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull TextView tvGiveAway, @NonNull TextView tvReceive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvGiveAway = tvGiveAway;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveAwaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveAwaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. The parent still
    // supplies layout params for the root, and the attach happens below, so bind receives the
    // inflated ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_give_aways, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveAwaysBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_giveAway;
      TextView tvGiveAway = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAway == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found by this point. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, for example when bind is given the root of a different layout.
      return new ItemGiveAwaysBinding((ConstraintLayout) rootView, ivTag, tvGiveAway, tvReceive,
          tvTitle);
    }
    // getResourceName returns the full resource name, ending for example in id/tv_receive, so the
    // message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
