/*
 * Binds the item_main_v9_ad_line_item layout to typed view references. The inflate overloads build
 * the view tree and pass its root to bind, which looks up the cover image, the two
 * CommonShapeTextView badges and the title by id, and fails at once if any of them is absent.
 * Callers place the row with getRoot and fill it through the public fields.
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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_main.R;

public final class ItemMainV9AdLineItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CommonShapeTextView tvAdBadge;

  @NonNull
  public final CommonShapeTextView tvAdBadgeTitle;

  @NonNull
  public final TextView tvTitle;

  public ItemMainV9AdLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull CommonShapeTextView tvAdBadge,
      @NonNull CommonShapeTextView tvAdBadgeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAdBadge = tvAdBadge;
    this.tvAdBadgeTitle = tvAdBadgeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9AdLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9AdLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against that container's
    // parameters, while false stops the inflater from attaching it. Attaching is done below only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_main_v9_ad_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9AdLineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in a fixed order: if both tv_adBadge and tv_title were absent, id would
    // still hold R.id.tv_adBadge when the block exits, and that name is reported.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_adBadge;
      CommonShapeTextView tvAdBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBadge == null) {
        break missingId;
      }

      id = R.id.tv_adBadge_title;
      CommonShapeTextView tvAdBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMainV9AdLineItemBinding((ConstraintLayout) rootView, ivCover, tvAdBadge,
          tvAdBadgeTitle, tvTitle);
    }
    // Turns the numeric id into its package:type/name form, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
