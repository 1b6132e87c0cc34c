/*
 * Binds the item_main_tab_main_subscribe_wiat_new_content_item layout, a ConstraintLayout with an
 * outline-clipped cover image and number and title texts. Callers go through inflate or bind, and
 * bind fills the three public fields only after every lookup succeeds, so a returned binding never
 * holds a null child.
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
 * 主界面；订阅标签；等待最新；节目内容列表项
 */
public final class ItemMainTabMainSubscribeWiatNewContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private ItemMainTabMainSubscribeWiatNewContentItemBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView number, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainSubscribeWiatNewContentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainSubscribeWiatNewContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent so it gets layout params, but it is not attached here; the
    // attach decision is left to attachToParent.
    View root = inflater.inflate(R.layout.item_main_tab_main_subscribe_wiat_new_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainSubscribeWiatNewContentItemBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants. The first lookup that returns null
    // breaks here with id still holding that id, so the exception below names the missing view;
    // for example, it names tv_number when the cover exists but the number text does not.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = rootView.findViewById(id);
      if (cover == null) break missingId;

      id = R.id.tv_number;
      TextView number = rootView.findViewById(id);
      if (number == null) break missingId;

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;

      return new ItemMainTabMainSubscribeWiatNewContentItemBinding((ConstraintLayout) rootView, cover,
          number, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
