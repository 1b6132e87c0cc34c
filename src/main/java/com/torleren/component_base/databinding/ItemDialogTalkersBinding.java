/*
 * Holds typed references to the views of the item_dialog_talkers layout: a ConstraintLayout root
 * with a cover image and two text views. Callers either inflate the layout through inflate, which
 * hands the new root to bind, or pass an already-inflated root straight to bind. Both paths end in
 * the constructor, so an instance exists only once every required view has been found.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemDialogTalkersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  public ItemDialogTalkersBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvName,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTalkersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTalkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent
    // without adding the view. The explicit addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_talkers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTalkersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the return. Lookups run in field order, so if tv_name and tv_summary were both absent,
    // the message would name tv_name.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById searches rootView's descendants by id and yields null when none matches.
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemDialogTalkersBinding((ConstraintLayout) rootView, ivCover, tvName, tvSummary);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
