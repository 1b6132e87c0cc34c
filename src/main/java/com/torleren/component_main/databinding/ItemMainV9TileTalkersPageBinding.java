/*
 * Binds the item_main_v9_tile_talkers_page layout: a ConstraintLayout holding nine included image
 * slots, one center and four each on the left and right. Each slot is wrapped in its own
 * ItemMainV9TileTalkersPageItemBinding. bind finds each include by its include_ id and at once
 * binds it through ItemMainV9TileTalkersPageItemBinding.bind, so the nested binding's root is the
 * included view itself. The inflate overloads inflate the layout and hand its root to bind; any
 * missing include stops the work and raises a NullPointerException naming that include's id.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9TileTalkersPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the include_center slot; its root and image are the same ImageView.
   */
  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding center;

  /**
   * Slots left0 to left3 map one to one onto include_left0 to include_left3.
   */
  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding left0;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding left1;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding left2;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding left3;

  /**
   * Slots right0 to right3 map one to one onto include_right0 to include_right3.
   */
  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding right0;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding right1;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding right2;

  @NonNull
  public final ItemMainV9TileTalkersPageItemBinding right3;

  /**
   * Stores the nine slot bindings as given. The argument order is center, the four left slots,
   * then the four right slots, and bind follows that order when it calls this.
   */
  public ItemMainV9TileTalkersPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainV9TileTalkersPageItemBinding center,
      @NonNull ItemMainV9TileTalkersPageItemBinding left0,
      @NonNull ItemMainV9TileTalkersPageItemBinding left1,
      @NonNull ItemMainV9TileTalkersPageItemBinding left2,
      @NonNull ItemMainV9TileTalkersPageItemBinding left3,
      @NonNull ItemMainV9TileTalkersPageItemBinding right0,
      @NonNull ItemMainV9TileTalkersPageItemBinding right1,
      @NonNull ItemMainV9TileTalkersPageItemBinding right2,
      @NonNull ItemMainV9TileTalkersPageItemBinding right3) {
    this.rootView = rootView;
    this.center = center;
    this.left0 = left0;
    this.left1 = left1;
    this.left2 = left2;
    this.left3 = left3;
    this.right0 = right0;
    this.right1 = right1;
    this.right2 = right2;
    this.right3 = right3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9TileTalkersPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9TileTalkersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the layout root as the returned view even when a parent is given; the
    // parent then only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_main_v9_tile_talkers_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Slots are resolved center first, then left0 to left3, then right0 to right3. Each slot is
   * bound as soon as it is found, so a later missing include throws after the earlier nested
   * bindings were already built, and those are discarded.
   */
  @NonNull
  public static ItemMainV9TileTalkersPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.include_center;
      View includeCenter = ViewBindings.findChildViewById(rootView, id);
      if (includeCenter == null) {
        break missingId;
      }
      // The nested bind casts the included view to ImageView, so an include whose root is another
      // type throws ClassCastException here instead of reaching the missing-view error.
      ItemMainV9TileTalkersPageItemBinding center = ItemMainV9TileTalkersPageItemBinding.bind(includeCenter);

      id = R.id.include_left0;
      View includeLeft0 = ViewBindings.findChildViewById(rootView, id);
      if (includeLeft0 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding left0 = ItemMainV9TileTalkersPageItemBinding.bind(includeLeft0);

      id = R.id.include_left1;
      View includeLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (includeLeft1 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding left1 = ItemMainV9TileTalkersPageItemBinding.bind(includeLeft1);

      id = R.id.include_left2;
      View includeLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (includeLeft2 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding left2 = ItemMainV9TileTalkersPageItemBinding.bind(includeLeft2);

      id = R.id.include_left3;
      View includeLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (includeLeft3 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding left3 = ItemMainV9TileTalkersPageItemBinding.bind(includeLeft3);

      id = R.id.include_right0;
      View includeRight0 = ViewBindings.findChildViewById(rootView, id);
      if (includeRight0 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding right0 = ItemMainV9TileTalkersPageItemBinding.bind(includeRight0);

      id = R.id.include_right1;
      View includeRight1 = ViewBindings.findChildViewById(rootView, id);
      if (includeRight1 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding right1 = ItemMainV9TileTalkersPageItemBinding.bind(includeRight1);

      id = R.id.include_right2;
      View includeRight2 = ViewBindings.findChildViewById(rootView, id);
      if (includeRight2 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding right2 = ItemMainV9TileTalkersPageItemBinding.bind(includeRight2);

      id = R.id.include_right3;
      View includeRight3 = ViewBindings.findChildViewById(rootView, id);
      if (includeRight3 == null) {
        break missingId;
      }
      ItemMainV9TileTalkersPageItemBinding right3 = ItemMainV9TileTalkersPageItemBinding.bind(includeRight3);

      return new ItemMainV9TileTalkersPageBinding((ConstraintLayout) rootView, center, left0, left1,
          left2, left3, right0, right1, right2, right3);
    }
    // The name reported is the include_ id of the slot, not any id inside the included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
