/*
 * Binds the item_main_tab_main_videos layout, a ConstraintLayout root whose only required child is
 * a RecyclerView found by rv_content. inflate creates the view tree and delegates to bind, which
 * throws rather than return a binding without the list.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * Holds the root and the content list. Both are final and set once in the private constructor, so
 * instances come only from bind.
 */
public final class ItemMainTabMainVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView content;

  private ItemMainTabMainVideosBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_tab_main_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) break missingId;

      return new ItemMainTabMainVideosBinding((ConstraintLayout) rootView, content);
    }
    // Reached only when rv_content is missing. The lookup runs before the root cast, so a missing
    // list is reported even if the root has the wrong type.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
