/*
 * Binds the views of R.layout.activity_tiktok_list: a FrameLayout root, the fl_content frame and
 * the iv_back and iv_search image views. inflate builds the tree, and bind looks up the three
 * children by id, throwing a NullPointerException that names the first id not found; otherwise it
 * wraps them with the root in a new binding.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeImageView;
import com.torleren.component_list.R;

public final class ActivityTiktokListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout flContent;

  /**
   * ivBack and ivSearch are typed CommonShapeImageView, so a view of any other class under these
   * ids fails with a ClassCastException in bind.
   */
  @NonNull
  public final CommonShapeImageView ivBack;

  @NonNull
  public final CommonShapeImageView ivSearch;

  public ActivityTiktokListBinding(@NonNull FrameLayout root, @NonNull FrameLayout flContent,
      @NonNull CommonShapeImageView ivBack, @NonNull CommonShapeImageView ivSearch) {
    this.root = root;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTiktokListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static ActivityTiktokListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tiktok_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; if iv_back is absent, id still holds R.id.iv_back when the block
   * breaks, and the message names it. rootView must be a FrameLayout for the final cast.
   */
  @NonNull
  public static ActivityTiktokListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      CommonShapeImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      CommonShapeImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      return new ActivityTiktokListBinding((FrameLayout) rootView, flContent, ivBack, ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
