/*
 * Wraps the comment-loading row, whose LinearLayout root is the only view the binding exposes;
 * bind checks and casts that root without looking up any children.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_video.R;

public final class ItemVideoCommentLoadingBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public ItemVideoCommentLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemVideoCommentLoadingBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_comment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemVideoCommentLoadingBinding.bind(root);
  }

  @NonNull
  public static ItemVideoCommentLoadingBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView" rather than producing a binding that
    // wraps nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so the only other failure is a ClassCastException when the root is
    // not a LinearLayout.
    return new ItemVideoCommentLoadingBinding((LinearLayout) rootView);
  }
}
