/*
 * Wraps a LinearLayout menu row with four included entries, each bound as an
 * ItemV9DomainMenusItemBinding whose root is a TextView. inflate loads
 * R.layout.item_v9_domain_menus and defers to bind. bind finds include_item0 to include_item3 in
 * order, binds each one and builds the instance only when all four exist. Otherwise it throws a
 * NullPointerException that names the first missing include.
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

public final class ItemV9DomainMenusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Index n of menuItemN matches layout id include_itemN, from 0 to 3.
   */
  @NonNull
  public final ItemV9DomainMenusItemBinding menuItem0;

  @NonNull
  public final ItemV9DomainMenusItemBinding menuItem1;

  @NonNull
  public final ItemV9DomainMenusItemBinding menuItem2;

  @NonNull
  public final ItemV9DomainMenusItemBinding menuItem3;

  public ItemV9DomainMenusBinding(@NonNull LinearLayout rootView,
      @NonNull ItemV9DomainMenusItemBinding menuItem0,
      @NonNull ItemV9DomainMenusItemBinding menuItem1,
      @NonNull ItemV9DomainMenusItemBinding menuItem2,
      @NonNull ItemV9DomainMenusItemBinding menuItem3) {
    this.root = rootView;
    this.menuItem0 = menuItem0;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemV9DomainMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9DomainMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_v9_domain_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9DomainMenusBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // The id is assigned before the lookup so that, after a break, it names the view that was
      // not found.
      id = R.id.include_item0;
      View menuItem0 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem0 == null) {
        break missingId;
      }
      // ItemV9DomainMenusItemBinding.bind casts the found view to TextView, so each include must
      // have a TextView root.
      ItemV9DomainMenusItemBinding binding_menuItem0 = ItemV9DomainMenusItemBinding.bind(menuItem0);

      id = R.id.include_item1;
      View menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }
      ItemV9DomainMenusItemBinding binding_menuItem1 = ItemV9DomainMenusItemBinding.bind(menuItem1);

      id = R.id.include_item2;
      View menuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2 == null) {
        break missingId;
      }
      ItemV9DomainMenusItemBinding binding_menuItem2 = ItemV9DomainMenusItemBinding.bind(menuItem2);

      id = R.id.include_item3;
      View menuItem3 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem3 == null) {
        break missingId;
      }
      ItemV9DomainMenusItemBinding binding_menuItem3 = ItemV9DomainMenusItemBinding.bind(menuItem3);

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemV9DomainMenusBinding((LinearLayout) rootView, binding_menuItem0,
          binding_menuItem1, binding_menuItem2, binding_menuItem3);
    }
    // For example, with include_item3 missing, entries 0 to 2 are bound but discarded, and the
    // exception names include_item3's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
