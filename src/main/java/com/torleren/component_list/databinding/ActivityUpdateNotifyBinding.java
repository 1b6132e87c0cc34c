/*
 * Gives typed access to the views of R.layout.activity_update_notify, whose root is a
 * ConstraintLayout. Either inflate overload builds the tree, then bind looks up each child id in
 * turn, from iv_close through tv_version, and only when all are found passes them with the root to
 * the constructor. The first id that fails to resolve is turned into its resource name and thrown
 * inside a NullPointerException, so no binding is returned with a missing view. The RecyclerView
 * and the two Space views are bound like the others; this class sets no adapter or content on
 * them.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityUpdateNotifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * spaceFooter and spaceHeader are required like the rest: bind throws if either id is missing.
   */
  @NonNull
  public final Space spaceFooter;

  @NonNull
  public final Space spaceHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvUpdate and tvVersion are CommonShapeTextView while tvTitle is a plain TextView; the layout
   * must match these types, or bind fails when casting.
   */
  @NonNull
  public final CommonShapeTextView tvUpdate;

  @NonNull
  public final CommonShapeTextView tvVersion;

  /**
   * Takes the views already found by bind and only stores them.
   */
  public ActivityUpdateNotifyBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvContent, @NonNull Space spaceFooter, @NonNull Space spaceHeader,
      @NonNull TextView tvTitle, @NonNull CommonShapeTextView tvUpdate,
      @NonNull CommonShapeTextView tvVersion) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.spaceFooter = spaceFooter;
    this.spaceHeader = spaceHeader;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityUpdateNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, with layout params
   * already taken from parent; bind still receives the new root, not parent.
   */
  @NonNull
  public static ActivityUpdateNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every lookup succeeds up to rv_content but space_footer is missing, id holds
   * R.id.space_footer and the exception names it; the views found before it are dropped.
   */
  @NonNull
  public static ActivityUpdateNotifyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.space_footer;
      Space spaceFooter = ViewBindings.findChildViewById(rootView, id);
      if (spaceFooter == null) {
        break missingId;
      }

      id = R.id.space_header;
      Space spaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      CommonShapeTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      CommonShapeTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; a view of another type throws
      // ClassCastException here even though all children were found.
      return new ActivityUpdateNotifyBinding((ConstraintLayout) rootView, ivClose, ivHeader,
          llContent, rvContent, spaceFooter, spaceHeader, tvTitle, tvUpdate, tvVersion);
    }
    // Runs only after a break; getResourceName gives the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
