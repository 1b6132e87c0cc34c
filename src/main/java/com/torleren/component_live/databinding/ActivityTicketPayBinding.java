/*
 * Binds the ticket payment layout, whose root must be a ScrollView, to typed fields. Inflate
 * builds the tree and calls bind. Bind finds the ticket details, the coupon row, the pay-type
 * radio buttons, the actual price and the pay button by id, in that order. The first id not found
 * stops the lookups and is named in a NullPointerException, so a returned binding always holds
 * every view.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

/**
 * View binding of R.layout.activity_ticket_pay (the views the screen finds).
 */
public final class ActivityTicketPayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTicketTips;

  @NonNull
  public final TextView tvTicketInfo;

  @NonNull
  public final TextView tvPrice;

  /**
   * The coupon row is bound as a container on its own, while tvCoupon and tvCouponDiscount are
   * looked up separately by id, so they are found even if they move out of this row.
   */
  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponDiscount;

  /**
   * Typed LinearLayout, not RadioGroup, so this binding does not make the three radio buttons
   * exclusive. If the layout puts no RadioGroup around them, code must uncheck the others itself.
   */
  @NonNull
  public final LinearLayout layoutPayType;

  @NonNull
  public final RadioButton rbPayChannel;

  @NonNull
  public final RadioButton rbPayWeixin;

  @NonNull
  public final RadioButton rbPayAli;

  @NonNull
  public final TextView tvActualPrice;

  /**
   * Held as a TextView, so the layout may declare it as a TextView or any subclass such as Button.
   * Any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnPay;

  /**
   * Private, so instances come only from bind, after all fifteen child views have passed their
   * null checks.
   */
  private ActivityTicketPayBinding(@NonNull ScrollView rootView, @NonNull TextView tvTicketName, @NonNull TextView tvTicketDate, @NonNull TextView tvAddress, @NonNull TextView tvTicketTips, @NonNull TextView tvTicketInfo, @NonNull TextView tvPrice, @NonNull LinearLayout layoutCoupon, @NonNull TextView tvCoupon, @NonNull TextView tvCouponDiscount, @NonNull LinearLayout layoutPayType, @NonNull RadioButton rbPayChannel, @NonNull RadioButton rbPayWeixin, @NonNull RadioButton rbPayAli, @NonNull TextView tvActualPrice, @NonNull TextView btnPay) {
    this.rootView = rootView;
    this.tvTicketName = tvTicketName;
    this.tvTicketDate = tvTicketDate;
    this.tvAddress = tvAddress;
    this.tvTicketTips = tvTicketTips;
    this.tvTicketInfo = tvTicketInfo;
    this.tvPrice = tvPrice;
    this.layoutCoupon = layoutCoupon;
    this.tvCoupon = tvCoupon;
    this.tvCouponDiscount = tvCouponDiscount;
    this.layoutPayType = layoutPayType;
    this.rbPayChannel = rbPayChannel;
    this.rbPayWeixin = rbPayWeixin;
    this.rbPayAli = rbPayAli;
    this.tvActualPrice = tvActualPrice;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not applied as layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_ticket_pay, parent, false);
    // True needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after a break, id names the first view missing
    // in this order.
    missingId: {
      id = R.id.tv_ticket_name;
      TextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.tv_ticket_date;
      TextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDate == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_ticket_tips;
      TextView tvTicketTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTips == null) {
        break missingId;
      }

      id = R.id.tv_ticket_info;
      TextView tvTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.layout_pay_type;
      LinearLayout layoutPayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayType == null) {
        break missingId;
      }

      id = R.id.rb_pay_channel;
      // The three radio buttons are found independently by id. Bind checks none of them, so the
      // initial checked state comes from the layout.
      RadioButton rbPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rbPayChannel == null) {
        break missingId;
      }

      id = R.id.rb_pay_weixin;
      RadioButton rbPayWeixin = ViewBindings.findChildViewById(rootView, id);
      if (rbPayWeixin == null) {
        break missingId;
      }

      id = R.id.rb_pay_ali;
      RadioButton rbPayAli = ViewBindings.findChildViewById(rootView, id);
      if (rbPayAli == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      // Last lookup; reaching the return below means every view was found.
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView. Argument
      // order must match the constructor, since most parameters share the TextView type and a swap
      // would still compile.
      return new ActivityTicketPayBinding((ScrollView) rootView, tvTicketName, tvTicketDate, tvAddress, tvTicketTips, tvTicketInfo, tvPrice, layoutCoupon, tvCoupon, tvCouponDiscount, layoutPayType, rbPayChannel, rbPayWeixin, rbPayAli, tvActualPrice, btnPay);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

