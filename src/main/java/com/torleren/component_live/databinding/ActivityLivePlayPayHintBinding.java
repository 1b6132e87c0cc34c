/*
 * Maps the views of the live-play pay hint layout to typed fields. Inflate builds the tree and
 * passes its root to bind, which looks up each id in turn and throws a NullPointerException naming
 * the first one missing. The root is kept as a plain View with no cast, so the layout's root may
 * be any view class. Only the three-argument inflate exists, so callers pass a parent, or null
 * with attachToParent false.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

/**
 * Holds the views of R.layout.activity_live_play_pay_hint, written from LivePlayPayHintActivity (its user): the
 * live's title, the ticket and VIP prices with their buy buttons, and the pay-channel panel (a title row, then
 * WeChat, Alipay and the device channel) that replaces the ticket choice once a price is picked.
 */
public final class ActivityLivePlayPayHintBinding implements ViewBinding {
  /**
   * Plain View, so getRoot returns View and bind makes no cast.
   */
  @NonNull
  private final View rootView;

  /**
   * Held as a plain View, so any clickable view class in the layout fits and callers use only View
   * methods on it.
   */
  @NonNull
  public final View btnClose;

  /**
   * Both panels are bound at once regardless of which one is shown. Bind sets no visibility, so
   * the layout's own values apply until code changes them.
   */
  @NonNull
  public final LinearLayout layoutPayChannel;

  @NonNull
  public final LinearLayout layoutTicketSelect;

  @NonNull
  public final TextView tvBuyTicket;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvOtherRights;

  @NonNull
  public final TextView tvOtherRightsLabel;

  @NonNull
  public final TextView tvPayPrice;

  /**
   * The four pay-type views are TextViews, not radio buttons, so no group enforces a single
   * choice; any selection state has to be tracked by the code using them.
   */
  @NonNull
  public final TextView tvPayTypeFirst;

  @NonNull
  public final TextView tvPayTypeSecond;

  @NonNull
  public final TextView tvPayTypeThird;

  @NonNull
  public final TextView tvPayTypeFourth;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivityLivePlayPayHintBinding(@NonNull View rootView, @NonNull View btnClose, @NonNull LinearLayout layoutPayChannel, @NonNull LinearLayout layoutTicketSelect, @NonNull TextView tvBuyTicket, @NonNull TextView tvBuyVip, @NonNull TextView tvOtherRights, @NonNull TextView tvOtherRightsLabel, @NonNull TextView tvPayPrice, @NonNull TextView tvPayTypeFirst, @NonNull TextView tvPayTypeSecond, @NonNull TextView tvPayTypeThird, @NonNull TextView tvPayTypeFourth, @NonNull TextView tvTicketPrice, @NonNull TextView tvTitle, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutPayChannel = layoutPayChannel;
    this.layoutTicketSelect = layoutTicketSelect;
    this.tvBuyTicket = tvBuyTicket;
    this.tvBuyVip = tvBuyVip;
    this.tvOtherRights = tvOtherRights;
    this.tvOtherRightsLabel = tvOtherRightsLabel;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTypeFirst = tvPayTypeFirst;
    this.tvPayTypeSecond = tvPayTypeSecond;
    this.tvPayTypeThird = tvPayTypeThird;
    this.tvPayTypeFourth = tvPayTypeFourth;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTitle = tvTitle;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayPayHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_live_play_pay_hint, parent, false);
    // True needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayPayHintBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after a break, id names the view that failed.
    missingId: {
      // Lookups start with the close button; when several ids are missing, the one reported is the
      // earliest in this order.
      id = R.id.btn_close;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_pay_channel;
      LinearLayout layoutPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayChannel == null) {
        break missingId;
      }

      id = R.id.layout_ticket_select;
      LinearLayout layoutTicketSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketSelect == null) {
        break missingId;
      }

      id = R.id.tv_buy_ticket;
      TextView tvBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTicket == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_other_rights;
      TextView tvOtherRights = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRights == null) {
        break missingId;
      }

      id = R.id.tv_other_rights_label;
      TextView tvOtherRightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRightsLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_first;
      // If the view with this id is not a TextView or subclass, the assignment throws
      // ClassCastException rather than breaking out.
      TextView tvPayTypeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeFirst == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_second;
      TextView tvPayTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeSecond == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_third;
      TextView tvPayTypeThird = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeThird == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_fourth;
      TextView tvPayTypeFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeFourth == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Reaching this return means all fifteen child views were found; rootView is passed on as
      // is.
      return new ActivityLivePlayPayHintBinding(rootView, btnClose, layoutPayChannel, layoutTicketSelect, tvBuyTicket, tvBuyVip, tvOtherRights, tvOtherRightsLabel, tvPayPrice, tvPayTypeFirst, tvPayTypeSecond, tvPayTypeThird, tvPayTypeFourth, tvTicketPrice, tvTitle, tvVipPrice);
    }
    // Reached only through a break; getResourceName gives the id in package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
