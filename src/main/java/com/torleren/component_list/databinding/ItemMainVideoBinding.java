/*
 * Binds the item_main_video layout, a ConstraintLayout root with an outline-clipped cover and info
 * and title texts. The single-argument inflate forwards with no parent and no attach, the
 * three-argument form inflates and then calls bind, and bind resolves the children by id before
 * casting the root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * 主界面；视频列表项
 */
public final class ItemMainVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private ItemMainVideoBinding(@NonNull ConstraintLayout root, @NonNull OutlineClipImageView cover,
      @NonNull TextView info, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied at inflation and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover, then info, then title, and stop at the first null. The id left in the
    // variable feeds getResourceName, so a layout lacking tv_info throws a NullPointerException
    // naming tv_info.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = rootView.findViewById(id);
      if (cover == null) break missingId;

      id = R.id.tv_info;
      TextView info = rootView.findViewById(id);
      if (info == null) break missingId;

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;

      return new ItemMainVideoBinding((ConstraintLayout) rootView, cover, info, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
