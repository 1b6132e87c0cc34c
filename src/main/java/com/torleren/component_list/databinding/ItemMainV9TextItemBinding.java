/*
 * Binds one text row layout, used on its own or as each of the eight rows of
 * ItemMainV9TextBinding. bind resolves a plain View named line, a scan-sum text, a title text and
 * a type text by id and wraps them with the root ConstraintLayout. inflate builds a standalone row
 * from R.layout.item_main_v9_text_item.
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
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemMainV9TextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView scanSum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  public ItemMainV9TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView scanSum, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.line = line;
    this.scanSum = scanSum;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9TextItemBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the lookup that failed, so the error names it; when this row is bound
    // from ItemMainV9TextBinding, a missing tv_item_main_v9_text_type surfaces here with that id
    // rather than the include id.
    missingId: {
      id = R.id.tv_item_main_v9_text_line;
      // line is looked up as a plain View, so any view type carrying this id passes the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_item_main_v9_text_scan_sum;
      TextView scanSum = ViewBindings.findChildViewById(rootView, id);
      if (scanSum == null) {
        break missingId;
      }

      id = R.id.tv_item_main_v9_text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_item_main_v9_text_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so an included row whose root is another type fails
      // here with ClassCastException.
      return new ItemMainV9TextItemBinding((ConstraintLayout) rootView, line, scanSum, title, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
