/*
 * Binds the include_main_content_menu layout, a ConstraintLayout that holds eight included menu
 * items and a live badge group. For each of include_item0 to include_item7, bind first finds the
 * included view by ID and then passes it to ItemMainContentMenuBinding.bind. Each menuItem field
 * is therefore a nested binding rather than a view. The three badge views are looked up after all
 * eight items. The first ID not found ends the block and is thrown by resource name in a
 * NullPointerException, while an exception raised inside a nested bind propagates unchanged.
 */
package com.torleren.component_list.databinding;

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

import com.torleren.component_list.R;

public final class IncludeMainContentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view found under include_item0. menuItem1 to menuItem7 follow the same
   * pattern with include_item1 to include_item7, in that order.
   */
  @NonNull
  public final ItemMainContentMenuBinding menuItem0;

  @NonNull
  public final ItemMainContentMenuBinding menuItem1;

  @NonNull
  public final ItemMainContentMenuBinding menuItem2;

  @NonNull
  public final ItemMainContentMenuBinding menuItem3;

  @NonNull
  public final ItemMainContentMenuBinding menuItem4;

  @NonNull
  public final ItemMainContentMenuBinding menuItem5;

  @NonNull
  public final ItemMainContentMenuBinding menuItem6;

  @NonNull
  public final ItemMainContentMenuBinding menuItem7;

  /**
   * Found under indicator_livingBadge, and must be a Space for the cast in bind to succeed.
   */
  @NonNull
  public final Space livingBadgeSpace;

  @NonNull
  public final ImageView liveImage;

  /**
   * Found under v_livingBadge. It is the last view checked, so it is reported as missing only when
   * all eight items and the other two badge views exist.
   */
  @NonNull
  public final LinearLayout livingBadgeLayout;

  /**
   * Private, so instances come only from bind, which passes eight nested item bindings and three
   * views, all checked for null.
   */
  private IncludeMainContentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainContentMenuBinding menuItem0, @NonNull ItemMainContentMenuBinding menuItem1,
      @NonNull ItemMainContentMenuBinding menuItem2, @NonNull ItemMainContentMenuBinding menuItem3,
      @NonNull ItemMainContentMenuBinding menuItem4, @NonNull ItemMainContentMenuBinding menuItem5,
      @NonNull ItemMainContentMenuBinding menuItem6, @NonNull ItemMainContentMenuBinding menuItem7,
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
  public static IncludeMainContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainContentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, the view is
    // added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_main_content_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainContentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The null check comes before the nested bind, so a missing include is reported under its
      // own ID, include_item0. Only a view that has been found is handed on.
      id = R.id.include_item0;
      View menuItem0 = rootView.findViewById(id);
      if (menuItem0 == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and ends this bind at once, before
      // the later items are searched.
      ItemMainContentMenuBinding binding_menuItem0 = ItemMainContentMenuBinding.bind(menuItem0);

      id = R.id.include_item1;
      View menuItem1 = rootView.findViewById(id);
      if (menuItem1 == null) {
        break missingId;
      }
      ItemMainContentMenuBinding binding_menuItem1 = ItemMainContentMenuBinding.bind(menuItem1);

      id = R.id.include_item2;
      View menuItem2 = rootView.findViewById(id);
      if (menuItem2 == null) {
        break missingId;
      }
      ItemMainContentMenuBinding binding_menuItem2 = ItemMainContentMenuBinding.bind(menuItem2);

      id = R.id.include_item3;
      View menuItem3 = rootView.findViewById(id);
      if (menuItem3 == null) {
        break missingId;
      }
      ItemMainContentMenuBinding binding_menuItem3 = ItemMainContentMenuBinding.bind(menuItem3);

      id = R.id.include_item4;
      View menuItem4 = rootView.findViewById(id);
      if (menuItem4 == null) {
        break missingId;
      }
      ItemMainContentMenuBinding binding_menuItem4 = ItemMainContentMenuBinding.bind(menuItem4);

      id = R.id.include_item5;
      View menuItem5 = rootView.findViewById(id);
      if (menuItem5 == null) {
        break missingId;
      }
      ItemMainContentMenuBinding binding_menuItem5 = ItemMainContentMenuBinding.bind(menuItem5);

      id = R.id.include_item6;
      View menuItem6 = rootView.findViewById(id);
      if (menuItem6 == null) {
        break missingId;
      }
      ItemMainContentMenuBinding binding_menuItem6 = ItemMainContentMenuBinding.bind(menuItem6);

      id = R.id.include_item7;
      View menuItem7 = rootView.findViewById(id);
      if (menuItem7 == null) {
        break missingId;
      }
      // After this line, all eight item bindings exist. For example, if include_item5 were absent,
      // items 6 and 7 and the badge views would never be searched.
      ItemMainContentMenuBinding binding_menuItem7 = ItemMainContentMenuBinding.bind(menuItem7);

      // Badge lookups start only after every menu item has been found and bound.
      id = R.id.indicator_livingBadge;
      Space livingBadgeSpace = (Space) rootView.findViewById(id);
      if (livingBadgeSpace == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView liveImage = (ImageView) rootView.findViewById(id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.v_livingBadge;
      LinearLayout livingBadgeLayout = (LinearLayout) rootView.findViewById(id);
      if (livingBadgeLayout == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all eleven lookups have succeeded.
      return new IncludeMainContentMenuBinding((ConstraintLayout) rootView, binding_menuItem0,
          binding_menuItem1, binding_menuItem2, binding_menuItem3, binding_menuItem4,
          binding_menuItem5, binding_menuItem6, binding_menuItem7, livingBadgeSpace, liveImage,
          livingBadgeLayout);
    }
    // Reached only by a break. id still holds the ID that was not found, and getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
