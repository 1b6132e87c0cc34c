/*
 * View-binding holder for the no-more-comments row, whose layout needs no child references.
 * inflate builds the view and bind wraps it, keeping only the root LinearLayout.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_ugcplay.R;

import java.util.Objects;

public final class ItemTopicVideoCommentNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTopicVideoCommentNoMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicVideoCommentNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicVideoCommentNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_topic_video_comment_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicVideoCommentNoMoreBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", and a root that is not a LinearLayout
    // fails the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new ItemTopicVideoCommentNoMoreBinding((LinearLayout) rootView);
  }
}
