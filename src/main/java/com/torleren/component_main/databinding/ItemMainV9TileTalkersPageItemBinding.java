/*
 * Binds item_main_v9_tile_talkers_page_item, a layout whose root is itself an ImageView, so the
 * binding's root and its image field refer to the same view.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

public final class ItemMainV9TileTalkersPageItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public ItemMainV9TileTalkersPageItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9TileTalkersPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9TileTalkersPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_tile_talkers_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup takes place: the given view is checked for null and cast to ImageView, and any
   * other type throws ClassCastException. ItemMainV9TileTalkersPageBinding calls this on each
   * included slot.
   */
  @NonNull
  public static ItemMainV9TileTalkersPageItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView image = (ImageView) rootView;

    // Passing the same view twice keeps getRoot and image pointing at one object.
    return new ItemMainV9TileTalkersPageItemBinding((ImageView) rootView, image);
  }
}
