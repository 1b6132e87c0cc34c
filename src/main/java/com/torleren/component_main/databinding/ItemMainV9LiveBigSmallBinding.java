/*
 * Binds the item_main_v9_live_big_small layout: a LinearLayout root holding two included layouts.
 * Each included layout is wrapped in its own nested binding. bind finds include_big and binds it
 * before it looks for include_small, so failures from the big section surface first.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9LiveBigSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by ItemMainV9LiveBigBinding.bind from the include_big view, so that view must contain
   * all seven of that binding's children.
   */
  @NonNull
  public final ItemMainV9LiveBigBinding bigBinding;

  /**
   * Built from the include_small view by its own binding's bind.
   */
  @NonNull
  public final ItemMainV9LiveSmallListBinding smallBinding;

  public ItemMainV9LiveBigSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMainV9LiveBigBinding bigBinding,
      @NonNull ItemMainV9LiveSmallListBinding smallBinding) {
    this.rootView = rootView;
    this.bigBinding = bigBinding;
    this.smallBinding = smallBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveBigSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveBigSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attaching, if requested, is done next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_v9_live_big_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveBigSmallBinding bind(@NonNull View rootView) {
    // Looks up each included layout; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.include_big;
      // Found as a plain View, because the nested binding checks and casts the view's type.
      View includeBig = ViewBindings.findChildViewById(rootView, id);
      if (includeBig == null) {
        break missingId;
      }
      // The nested bind throws its own exception, naming the inner id, if a child is missing
      // inside include_big. It does this even when include_small is also absent.
      ItemMainV9LiveBigBinding bigBinding = ItemMainV9LiveBigBinding.bind(includeBig);

      // Reassigning id here means a later break reports include_small rather than include_big.
      id = R.id.include_small;
      View includeSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeSmall == null) {
        break missingId;
      }
      ItemMainV9LiveSmallListBinding smallBinding = ItemMainV9LiveSmallListBinding.bind(includeSmall);

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemMainV9LiveBigSmallBinding((LinearLayout) rootView, bigBinding, smallBinding);
    }
    // Names only an include id that is missing from the outer layout, never one from inside the
    // nested layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
