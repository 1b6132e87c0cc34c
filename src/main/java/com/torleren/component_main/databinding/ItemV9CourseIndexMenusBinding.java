/*
 * Wraps a LinearLayout menu row that holds five included entries, each bound as an
 * ItemV9CourseIndexMenusItemBinding whose root is a TextView. Both inflate overloads load
 * R.layout.item_v9_course_index_menus and pass the root to bind. bind looks up the five included
 * children in order and builds the instance only once all of them are found. A missing child ends
 * binding with a NullPointerException that names that child's resource, so a caller never receives
 * a partly filled binding.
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

public final class ItemV9CourseIndexMenusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Fields menuItem0 to menuItem4 follow the layout ids include_item0 to include_item4 in the same
   * order, so index n here always wraps include_itemN.
   */
  @NonNull
  public final ItemV9CourseIndexMenusItemBinding menuItem0;

  @NonNull
  public final ItemV9CourseIndexMenusItemBinding menuItem1;

  @NonNull
  public final ItemV9CourseIndexMenusItemBinding menuItem2;

  @NonNull
  public final ItemV9CourseIndexMenusItemBinding menuItem3;

  @NonNull
  public final ItemV9CourseIndexMenusItemBinding menuItem4;

  public ItemV9CourseIndexMenusBinding(@NonNull LinearLayout rootView,
      @NonNull ItemV9CourseIndexMenusItemBinding menuItem0,
      @NonNull ItemV9CourseIndexMenusItemBinding menuItem1,
      @NonNull ItemV9CourseIndexMenusItemBinding menuItem2,
      @NonNull ItemV9CourseIndexMenusItemBinding menuItem3,
      @NonNull ItemV9CourseIndexMenusItemBinding menuItem4) {
    this.root = rootView;
    this.menuItem0 = menuItem0;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemV9CourseIndexMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9CourseIndexMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is done
    // by hand below; attachToParent set to true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_v9_course_index_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9CourseIndexMenusBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable holds the child that
      // was missing.
      id = R.id.include_item0;
      View menuItem0 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem0 == null) {
        break missingId;
      }
      // The nested bind casts the included root to TextView, so an included layout with another
      // root type throws ClassCastException here.
      ItemV9CourseIndexMenusItemBinding binding_menuItem0 = ItemV9CourseIndexMenusItemBinding.bind(menuItem0);

      id = R.id.include_item1;
      View menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }
      ItemV9CourseIndexMenusItemBinding binding_menuItem1 = ItemV9CourseIndexMenusItemBinding.bind(menuItem1);

      id = R.id.include_item2;
      View menuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2 == null) {
        break missingId;
      }
      ItemV9CourseIndexMenusItemBinding binding_menuItem2 = ItemV9CourseIndexMenusItemBinding.bind(menuItem2);

      id = R.id.include_item3;
      View menuItem3 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem3 == null) {
        break missingId;
      }
      ItemV9CourseIndexMenusItemBinding binding_menuItem3 = ItemV9CourseIndexMenusItemBinding.bind(menuItem3);

      id = R.id.include_item4;
      View menuItem4 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem4 == null) {
        break missingId;
      }
      ItemV9CourseIndexMenusItemBinding binding_menuItem4 = ItemV9CourseIndexMenusItemBinding.bind(menuItem4);

      return new ItemV9CourseIndexMenusBinding((LinearLayout) rootView, binding_menuItem0,
          binding_menuItem1, binding_menuItem2, binding_menuItem3, binding_menuItem4);
    }
    // For example, if include_item2 is absent, items 0 and 1 are bound and then dropped, id still
    // holds R.id.include_item2, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
