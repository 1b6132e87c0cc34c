/*
 * Wraps the comment-title row, whose layout is a single TextView; rootView is that TextView, so
 * callers set text on it or on getRoot() directly.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_video.R;

public final class ItemVideoCommentTitleBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  public ItemVideoCommentTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemVideoCommentTitleBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach false, then adding by hand, keeps inflate returning the
    // TextView itself rather than parent.
    View root = inflater.inflate(R.layout.item_video_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemVideoCommentTitleBinding.bind(root);
  }

  @NonNull
  public static ItemVideoCommentTitleBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" on a null root before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any layout root that is not a TextView throws ClassCastException here.
    return new ItemVideoCommentTitleBinding((TextView) rootView);
  }
}
