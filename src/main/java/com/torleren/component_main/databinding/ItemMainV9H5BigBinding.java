/*
 * Binds the item_main_v9_h5_big layout, which has a ConstraintLayout root with two required
 * children: an OutlineClipImageView and a TextView. inflate creates the tree and passes it to
 * bind. bind looks both children up and throws a NullPointerException naming the first missing id.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9H5BigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the references as given; only bind checks that they exist.
   */
  public ItemMainV9H5BigBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9H5BigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater sets no LayoutParams on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9H5BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so bind always receives the layout's own root
    // view.
    View root = inflater.inflate(R.layout.item_main_v9_h5_big, parent, false);
    // Attaching with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9H5BigBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The lookup searches beneath rootView. A view with this id but of a different class throws
      // ClassCastException when it is assigned.
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemMainV9H5BigBinding((ConstraintLayout) rootView, ivCover, tvTitle);
    }
    // For example, if iv_cover is found but tv_title is not, id equals R.id.tv_title and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
