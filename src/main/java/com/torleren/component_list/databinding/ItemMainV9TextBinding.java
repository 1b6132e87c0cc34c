/*
 * Binds a layout of eight included rows under a LinearLayout root, exposing each row as its own
 * ItemMainV9TextItemBinding in fields item0 to item7. inflate builds the tree from
 * R.layout.item_main_v9_text and hands its root to bind. bind finds include_text0 through
 * include_text7 in index order and binds each in turn through ItemMainV9TextItemBinding.bind, so
 * one call yields nine bindings. Errors come from two levels: a missing include id is reported
 * here, while a missing view inside a row is reported by the row's own bind.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemMainV9TextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemMainV9TextItemBinding item0;

  @NonNull
  public final ItemMainV9TextItemBinding item1;

  @NonNull
  public final ItemMainV9TextItemBinding item2;

  @NonNull
  public final ItemMainV9TextItemBinding item3;

  @NonNull
  public final ItemMainV9TextItemBinding item4;

  @NonNull
  public final ItemMainV9TextItemBinding item5;

  @NonNull
  public final ItemMainV9TextItemBinding item6;

  @NonNull
  public final ItemMainV9TextItemBinding item7;

  public ItemMainV9TextBinding(@NonNull LinearLayout rootView, @NonNull ItemMainV9TextItemBinding item0,
      @NonNull ItemMainV9TextItemBinding item1, @NonNull ItemMainV9TextItemBinding item2,
      @NonNull ItemMainV9TextItemBinding item3, @NonNull ItemMainV9TextItemBinding item4,
      @NonNull ItemMainV9TextItemBinding item5, @NonNull ItemMainV9TextItemBinding item6,
      @NonNull ItemMainV9TextItemBinding item7) {
    this.rootView = rootView;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9TextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not taken from any container, and the tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9TextBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the include being looked up, so a break names the first include that is absent; if
    // include_text5 is missing, rows 0 to 4 are already bound when the error for include_text5 is
    // thrown.
    missingId: {
      id = R.id.include_text0;
      // The row is found by its include id, not by the ids inside it, and the found view becomes
      // the root handed to the row binding.
      View item0View = ViewBindings.findChildViewById(rootView, id);
      if (item0View == null) {
        break missingId;
      }
      // Binding each row right after its lookup means a row with missing children throws from
      // ItemMainV9TextItemBinding.bind with that child's id, before any later include is searched.
      ItemMainV9TextItemBinding item0 = ItemMainV9TextItemBinding.bind(item0View);

      id = R.id.include_text1;
      View item1View = ViewBindings.findChildViewById(rootView, id);
      if (item1View == null) {
        break missingId;
      }
      ItemMainV9TextItemBinding item1 = ItemMainV9TextItemBinding.bind(item1View);

      id = R.id.include_text2;
      View item2View = ViewBindings.findChildViewById(rootView, id);
      if (item2View == null) {
        break missingId;
      }
      ItemMainV9TextItemBinding item2 = ItemMainV9TextItemBinding.bind(item2View);

      id = R.id.include_text3;
      View item3View = ViewBindings.findChildViewById(rootView, id);
      if (item3View == null) {
        break missingId;
      }
      ItemMainV9TextItemBinding item3 = ItemMainV9TextItemBinding.bind(item3View);

      id = R.id.include_text4;
      View item4View = ViewBindings.findChildViewById(rootView, id);
      if (item4View == null) {
        break missingId;
      }
      ItemMainV9TextItemBinding item4 = ItemMainV9TextItemBinding.bind(item4View);

      id = R.id.include_text5;
      View item5View = ViewBindings.findChildViewById(rootView, id);
      if (item5View == null) {
        break missingId;
      }
      ItemMainV9TextItemBinding item5 = ItemMainV9TextItemBinding.bind(item5View);

      id = R.id.include_text6;
      View item6View = ViewBindings.findChildViewById(rootView, id);
      if (item6View == null) {
        break missingId;
      }
      ItemMainV9TextItemBinding item6 = ItemMainV9TextItemBinding.bind(item6View);

      id = R.id.include_text7;
      View item7View = ViewBindings.findChildViewById(rootView, id);
      if (item7View == null) {
        break missingId;
      }
      ItemMainV9TextItemBinding item7 = ItemMainV9TextItemBinding.bind(item7View);

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException.
      return new ItemMainV9TextBinding((LinearLayout) rootView, item0, item1, item2, item3, item4,
          item5, item6, item7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
