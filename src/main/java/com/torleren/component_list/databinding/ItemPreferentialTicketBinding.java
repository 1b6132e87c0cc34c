/*
 * Wraps a ConstraintLayout row holding a check box and an included sub-layout that has its own
 * binding class from another module. bind finds both children by id, then hands the included view
 * to ItemTicketBinding.bind, so callers reach that sub-layout's views through includeContent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.databinding.ItemTicketBinding;
import com.torleren.component_list.R;

public final class ItemPreferentialTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox deleteCheckBox;

  /**
   * Nested binding for the included layout, built from the child found under R.id.include_content.
   */
  @NonNull
  public final ItemTicketBinding includeContent;

  public ItemPreferentialTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox deleteCheckBox, @NonNull ItemTicketBinding includeContent) {
    this.rootView = rootView;
    this.deleteCheckBox = deleteCheckBox;
    this.includeContent = includeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferentialTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferentialTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preferential_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferentialTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_delete;
      CheckBox deleteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteCheckBox == null) {
        break missingId;
      }

      id = R.id.include_content;
      // Looked up as a plain View; its own children are resolved by ItemTicketBinding.bind, not
      // here.
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here unchanged and does not go through
      // this class's missing-id message.
      ItemTicketBinding binding_includeContent = ItemTicketBinding.bind(includeContent);

      return new ItemPreferentialTicketBinding((ConstraintLayout) rootView, deleteCheckBox,
          binding_includeContent);
    }
    // Reached when either lookup returns null; id then names cb_delete or include_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
