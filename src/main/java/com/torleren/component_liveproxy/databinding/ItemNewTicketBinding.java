/*
 * Binds a ConstraintLayout item made of a check box and an included ticket layout. bind finds
 * cb_check, then the view with id include_ticket, and hands that view to ItemTicketBinding.bind so
 * the ticket's own views are resolved under it. The resulting nested binding is exposed as the
 * ticket field. If either id is absent, the first missing one is named in a NullPointerException.
 */
package com.torleren.component_liveproxy.databinding;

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
import com.torleren.component_liveproxy.R;

public final class ItemNewTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Nested binding built from the view found under include_ticket rather than from rootView.
   */
  @NonNull
  public final ItemTicketBinding ticket;

  public ItemNewTicketBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox,
      @NonNull ItemTicketBinding ticket) {
    this.root = root;
    this.checkBox = checkBox;
    this.ticket = ticket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTicketBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The include is looked up as a plain View, and only its presence is checked here; its
      // contents are bound by the nested call below.
      id = R.id.include_ticket;
      View include_ticket = ViewBindings.findChildViewById(rootView, id);
      if (include_ticket == null) {
        break missingId;
      }
      // Any exception thrown by this call is not caught here and bypasses the missing-id message
      // below.
      ItemTicketBinding binding_ticket = ItemTicketBinding.bind(include_ticket);

      return new ItemNewTicketBinding((ConstraintLayout) rootView, checkBox, binding_ticket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
