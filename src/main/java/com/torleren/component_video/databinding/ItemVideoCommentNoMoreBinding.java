/*
 * Wraps the item_video_comment_no_more layout, whose root is a LinearLayout and which has no child
 * views with bindings. Both inflate overloads inflate the layout and pass the root to bind, which
 * is also the entry point when the view already exists.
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

import java.util.Objects;

public final class ItemVideoCommentNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemVideoCommentNoMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_video_comment_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentNoMoreBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new ItemVideoCommentNoMoreBinding((LinearLayout) rootView);
  }
}
