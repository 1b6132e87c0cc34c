/*
 * Wraps the item_vip_renewal_record layout: a GridLayout root holding six TextViews for one
 * renewal record's order and payment details. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by ID in a fixed order. It either returns a binding
 * holding all six or throws, naming the first ID it could not find. The constructor sets the
 * public fields once, and they are final.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemVipRenewalRecordBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final TextView dueTime;

  @NonNull
  public final TextView effective;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payType;

  public ItemVipRenewalRecordBinding(@NonNull GridLayout rootView, @NonNull TextView dueTime,
      @NonNull TextView effective, @NonNull TextView orderNo, @NonNull TextView orderTitle,
      @NonNull TextView payTime, @NonNull TextView payType) {
    this.rootView = rootView;
    this.dueTime = dueTime;
    this.effective = effective;
    this.orderNo = orderNo;
    this.orderTitle = orderTitle;
    this.payTime = payTime;
    this.payType = payType;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRenewalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRenewalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root instead of parent, and bind needs
    // that root. A given parent still supplies the layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_renewal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRenewalRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below. For example, if tv_dueTime is found but tv_effective is not, id still holds
    // R.id.tv_effective at the break.
    missingId: {
      id = R.id.tv_dueTime;
      TextView dueTime = ViewBindings.findChildViewById(rootView, id);
      if (dueTime == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      TextView effective = ViewBindings.findChildViewById(rootView, id);
      if (effective == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.tv_orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout root to be a
      // GridLayout.
      return new ItemVipRenewalRecordBinding((GridLayout) rootView, dueTime, effective, orderNo,
          orderTitle, payTime, payType);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
