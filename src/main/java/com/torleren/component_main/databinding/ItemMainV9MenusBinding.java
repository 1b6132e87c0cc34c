/*
 * Binds the item_main_v9_menus layout: a ConstraintLayout root with eight included menu entries
 * and a badge made of a Space, an image and a LinearLayout. Each include is found by its include
 * id and then bound with ItemMainV9MenuBinding.bind, so menuItem0 to menuItem7 are nested bindings
 * rather than views. Lookups run strictly in order, with the includes first and the badge views
 * last. The first failure, whether a missing include or a missing child inside one, ends in a
 * NullPointerException and no binding is returned.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9MenusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * menuItem0 to menuItem7 match include_item0 to include_item7 by index. Each nested binding's
   * getRoot is that included view, and its header and title were searched only inside it.
   */
  @NonNull
  public final ItemMainV9MenuBinding menuItem0;

  @NonNull
  public final ItemMainV9MenuBinding menuItem1;

  @NonNull
  public final ItemMainV9MenuBinding menuItem2;

  @NonNull
  public final ItemMainV9MenuBinding menuItem3;

  @NonNull
  public final ItemMainV9MenuBinding menuItem4;

  @NonNull
  public final ItemMainV9MenuBinding menuItem5;

  @NonNull
  public final ItemMainV9MenuBinding menuItem6;

  @NonNull
  public final ItemMainV9MenuBinding menuItem7;

  /**
   * Space with id indicator_livingBadge. A Space draws nothing, so it adds only its size and
   * position to the layout.
   */
  @NonNull
  public final Space livingBadgeSpace;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final LinearLayout livingBadgeLayout;

  /**
   * Stores the nested bindings and badge views as given. Unlike bind, it checks nothing.
   */
  public ItemMainV9MenusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainV9MenuBinding menuItem0, @NonNull ItemMainV9MenuBinding menuItem1,
      @NonNull ItemMainV9MenuBinding menuItem2, @NonNull ItemMainV9MenuBinding menuItem3,
      @NonNull ItemMainV9MenuBinding menuItem4, @NonNull ItemMainV9MenuBinding menuItem5,
      @NonNull ItemMainV9MenuBinding menuItem6, @NonNull ItemMainV9MenuBinding menuItem7,
      @NonNull Space livingBadgeSpace, @NonNull ImageView liveImage,
      @NonNull LinearLayout livingBadgeLayout) {
    this.rootView = rootView;
    this.menuItem0 = menuItem0;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.livingBadgeSpace = livingBadgeSpace;
    this.liveImage = liveImage;
    this.livingBadgeLayout = livingBadgeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9MenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9MenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ConstraintLayout root. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_v9_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9MenusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.include_item0;
      // The include id is the id of the embedded layout's root, so this returns the root of one
      // menu layout. That root is bound next.
      View menuItem0 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem0 == null) {
        break missingId;
      }
      // If iv_header or tv_title is missing inside the include, this nested bind throws its own
      // NullPointerException. That exception names the inner id and propagates out at once,
      // skipping the message built at the end of this method.
      ItemMainV9MenuBinding binding_menuItem0 = ItemMainV9MenuBinding.bind(menuItem0);

      id = R.id.include_item1;
      View menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }
      // Each include is searched for tv_title only within its own subtree, which keeps the eight
      // identical child ids apart.
      ItemMainV9MenuBinding binding_menuItem1 = ItemMainV9MenuBinding.bind(menuItem1);

      id = R.id.include_item2;
      View menuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_menuItem2 = ItemMainV9MenuBinding.bind(menuItem2);

      id = R.id.include_item3;
      View menuItem3 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem3 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_menuItem3 = ItemMainV9MenuBinding.bind(menuItem3);

      id = R.id.include_item4;
      View menuItem4 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem4 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_menuItem4 = ItemMainV9MenuBinding.bind(menuItem4);

      id = R.id.include_item5;
      View menuItem5 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem5 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_menuItem5 = ItemMainV9MenuBinding.bind(menuItem5);

      id = R.id.include_item6;
      View menuItem6 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem6 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_menuItem6 = ItemMainV9MenuBinding.bind(menuItem6);

      id = R.id.include_item7;
      View menuItem7 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem7 == null) {
        break missingId;
      }
      ItemMainV9MenuBinding binding_menuItem7 = ItemMainV9MenuBinding.bind(menuItem7);

      // The badge views are checked only after all eight menu entries have bound.
      id = R.id.indicator_livingBadge;
      Space livingBadgeSpace = ViewBindings.findChildViewById(rootView, id);
      if (livingBadgeSpace == null) {
        break missingId;
      }

      // iv_live is also used in ItemMainV9LiveTwoRowBinding. The lookup is limited to whichever
      // root is searched, so reusing the id across layouts does not clash.
      id = R.id.iv_live;
      ImageView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.v_livingBadge;
      LinearLayout livingBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (livingBadgeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemMainV9MenusBinding((ConstraintLayout) rootView, binding_menuItem0,
          binding_menuItem1, binding_menuItem2, binding_menuItem3, binding_menuItem4,
          binding_menuItem5, binding_menuItem6, binding_menuItem7, livingBadgeSpace, liveImage,
          livingBadgeLayout);
    }
    // Worked case: with all eight includes present but v_livingBadge missing, id holds
    // R.id.v_livingBadge and the message carries that name. If include_item3 is missing instead,
    // the search stops there and the message names include_item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
