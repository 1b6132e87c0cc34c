/*
 * Wraps the no-comment item, which exposes only its LinearLayout root and no child views. inflate
 * creates the view unattached, adds it to the parent when asked, and hands it to bind.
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

/**
 * A view binding for the item_topic_video_no_comment XML layout.
 */
public final class ItemTopicVideoNoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTopicVideoNoCommentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicVideoNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicVideoNoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new view itself. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_topic_video_no_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicVideoNoCommentBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", and a view that is not a LinearLayout
    // throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");


    return new ItemTopicVideoNoCommentBinding((LinearLayout) rootView);
  }
}
