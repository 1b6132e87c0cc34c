/*
 * Binds one inflated item_live_index_head layout, which holds two included sub-layouts rather than
 * plain views. bind finds each include's root by id. It hands that root to the matching binding
 * class's bind and keeps the resulting child bindings as fields. If either include root is absent,
 * it throws a NullPointerException naming its id. The likes include is resolved and bound before
 * the menu include is looked up.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemLiveIndexHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the include_likes subtree, not a view reference.
   */
  @NonNull
  public final ItemLiveIndexLikeBinding likesBinding;

  @NonNull
  public final ItemLiveIndexHeadMenuBinding menuBinding;

  private ItemLiveIndexHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLiveIndexLikeBinding likesBinding, @NonNull ItemLiveIndexHeadMenuBinding menuBinding) {
    this.rootView = rootView;
    this.likesBinding = likesBinding;
    this.menuBinding = menuBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveIndexHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView does the attaching,
    // so a non-null parent is needed.
    View root = inflater.inflate(R.layout.item_live_index_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexHeadBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its name.
    int id;
    missingId: {
      // Only the include's root is checked here. The views inside it are resolved by the child
      // binding's own bind.
      id = R.id.include_likes;
      View includeLikes = rootView.findViewById(id);
      if (includeLikes == null) {
        break missingId;
      }
      // Runs before the menu lookup, so the likes binding is built even when include_menu turns
      // out to be missing.
      ItemLiveIndexLikeBinding likesBinding = ItemLiveIndexLikeBinding.bind(includeLikes);

      id = R.id.include_menu;
      View includeMenu = rootView.findViewById(id);
      if (includeMenu == null) {
        break missingId;
      }
      ItemLiveIndexHeadMenuBinding menuBinding = ItemLiveIndexHeadMenuBinding.bind(includeMenu);

      // Reached only when both include roots were found and both child bindings were built. The
      // root must be a ConstraintLayout.
      return new ItemLiveIndexHeadBinding((ConstraintLayout) rootView, likesBinding, menuBinding);
    }
    // id can only be R.id.include_likes or R.id.include_menu here, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
