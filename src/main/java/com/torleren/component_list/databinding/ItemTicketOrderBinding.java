/*
 * Binds the item_ticket_order layout, a ConstraintLayout holding a cover image, a
 * CommonShapeTextView and seven text views, to final fields. The inflate overloads create the view
 * tree and pass its root to bind. bind checks the nine children in a fixed order and either
 * returns one holder with all of them or throws naming the first id it could not find. The fields
 * are final and set once in the constructor, so a holder stays tied to the view tree it was built
 * from.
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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemTicketOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView coverView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final CommonShapeTextView doCloseView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView orderIdView;

  @NonNull
  public final TextView successView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView totalAmountView;

  public ItemTicketOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverView, @NonNull TextView addressView,
      @NonNull CommonShapeTextView doCloseView, @NonNull TextView numberView,
      @NonNull TextView orderIdView, @NonNull TextView successView, @NonNull TextView timeView,
      @NonNull TextView titleView, @NonNull TextView totalAmountView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.addressView = addressView;
    this.doCloseView = doCloseView;
    this.numberView = numberView;
    this.orderIdView = orderIdView;
    this.successView = successView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.totalAmountView = totalAmountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached;
    // this suits callers that place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added by addView,
    // which keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_ticket_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.tv_doClose;
      // The declared type of the local fixes the generic return of findChildViewById. A child with
      // this id that is not a CommonShapeTextView fails here with a ClassCastException rather than
      // returning null.
      CommonShapeTextView doCloseView = ViewBindings.findChildViewById(rootView, id);
      if (doCloseView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView orderIdView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdView == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_totalAmount;
      TextView totalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. A different root
      // type passed to bind throws ClassCastException here, after all nine lookups have succeeded.
      return new ItemTicketOrderBinding((ConstraintLayout) rootView, coverView, addressView,
          doCloseView, numberView, orderIdView, successView, timeView, titleView, totalAmountView);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // tv_totalAmount is reported by that name even though the eight views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
