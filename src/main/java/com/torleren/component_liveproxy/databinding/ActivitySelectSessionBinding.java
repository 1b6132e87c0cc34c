/*
 * Binds the activity_select_session layout: inflate creates the tree from the layout and bind
 * looks up twenty child views by ID, one after another, before building the binding through its
 * private constructor. The first ID that cannot be found stops the lookups and becomes the message
 * of a NullPointerException, so a returned binding never holds a null field. Several fields are
 * named differently from the IDs they are filled from, so the mapping in bind is the only place
 * that links a field to its view in the layout.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

/**
 * Holds the views of R.layout.activity_select_session, written from its users (SelectSessionActivity and
 * SelectSessionPresenter), which name some fields by single letters: e/f the minus/plus icons, g the bottom bar
 * shown while a ticket is chosen, m the quantity, n the chosen ticket's name, o the exchange entry, r the buy
 * button, s the quantity label, t the total price. The button fields keep the names the presenter gives them
 * (siteButton lowers the quantity, confirmButton raises it, addressButton opens the exchange, cancelButton buys).
 */
public final class ActivitySelectSessionBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast, so bind accepts whatever view type the layout's
   * root is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View addressButton;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final View siteButton;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final View g;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final View r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final LinearLayout portraitContainer;

  @NonNull
  public final LinearLayout ticketContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call in bind exactly; since many parameters share the types View
   * and TextView, swapping two of them would still compile but bind the wrong views.
   */
  private ActivitySelectSessionBinding(@NonNull View rootView, @NonNull View addressButton, @NonNull View cancelButton, @NonNull View confirmButton, @NonNull View siteButton, @NonNull ImageView e, @NonNull ImageView f, @NonNull View g, @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull View r, @NonNull TextView s, @NonNull TextView t, @NonNull LinearLayout portraitContainer, @NonNull LinearLayout ticketContainer, @NonNull TextView tvAddress, @NonNull TextView tvBuyCount, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressButton = addressButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.siteButton = siteButton;
    this.e = e;
    this.f = f;
    this.g = g;
    this.m = m;
    this.n = n;
    this.o = o;
    this.r = r;
    this.s = s;
    this.t = t;
    this.portraitContainer = portraitContainer;
    this.ticketContainer = ticketContainer;
    this.tvAddress = tvAddress;
    this.tvBuyCount = tvBuyCount;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the plain View type because the root is never narrowed.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; when attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySelectSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, with layout params taken
    // from parent, instead of parent itself; the optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_select_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSessionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left it still names the ID that failed.
    int id;
    // Left by break on the first missing view, which skips the remaining lookups; only the
    // earliest missing ID in this order is reported.
    missingId: {
      // The field names differ from the IDs here, for example addressButton is filled from
      // R.id.address_button and the letter fields from IDs such as R.id.iv_minus, so a search by
      // field name will not find the view in the layout.
      id = R.id.address_button;
      // findChildViewById searches the views under rootView; the generic result is cast on
      // assignment, so a view of the wrong type under the ID throws ClassCastException instead of
      // returning null.
      View addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.site_button;
      View siteButton = ViewBindings.findChildViewById(rootView, id);
      if (siteButton == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // This lookup and the one for R.id.fl_buy keep the View type, so any widget under those IDs
      // passes.
      id = R.id.group_bottom;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.fl_buy;
      View r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.tv_quantity_label;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.portrait_container;
      LinearLayout portraitContainer = ViewBindings.findChildViewById(rootView, id);
      if (portraitContainer == null) {
        break missingId;
      }

      id = R.id.ticket_container;
      LinearLayout ticketContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView goes in uncast, the only difference from the bindings whose root type is
      // narrowed.
      return new ActivitySelectSessionBinding(rootView, addressButton, cancelButton, confirmButton, siteButton, e, f, g, m, n, o, r, s, t, portraitContainer, ticketContainer, tvAddress, tvBuyCount, tvDescription, tvTitle);
    }
    // getResourceName yields the package:type/entry form, so the exception names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
