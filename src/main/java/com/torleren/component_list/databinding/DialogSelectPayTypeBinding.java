/*
 * Binds the dialog_select_pay_type layout, exposing its ConstraintLayout root and twelve child
 * views: a RelativeLayout, a close ImageView, a CommonShapeTextView, a plain View and eight
 * TextViews. The inflate overloads build the tree and pass it to bind, which checks the twelve IDs
 * one after another and builds the binding only when all are present. The constructor takes the
 * views by position, so its argument order must match the field list. Several parameters share the
 * TextView type, so a swapped pair would still compile.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class DialogSelectPayTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flCoupon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvChannelPay;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final CommonShapeTextView tvCouponRecommend;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final View vDiv;

  /**
   * The constructor only stores its arguments and checks nothing, so an instance built directly,
   * without bind, carries whatever views it is given.
   */
  public DialogSelectPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flCoupon, @NonNull ImageView ivClose, @NonNull TextView tvAliPay,
      @NonNull TextView tvChannelPay, @NonNull TextView tvCouponPrice,
      @NonNull CommonShapeTextView tvCouponRecommend, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvVipType,
      @NonNull TextView tvWeChat, @NonNull View vDiv) {
    this.rootView = rootView;
    this.flCoupon = flCoupon;
    this.ivClose = ivClose;
    this.tvAliPay = tvAliPay;
    this.tvChannelPay = tvChannelPay;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRecommend = tvCouponRecommend;
    this.tvCouponTitle = tvCouponTitle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVipType = tvVipType;
    this.tvWeChat = tvWeChat;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout params here; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayTypeBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, avoiding twelve nested ifs.
    missingId: {
      id = R.id.fl_coupon;
      RelativeLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_aliPay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_channelPay;
      TextView tvChannelPay = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelPay == null) {
        break missingId;
      }

      id = R.id.tv_couponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_couponRecommend;
      // The declared type decides the cast: if tv_couponRecommend resolves to a plain TextView
      // rather than a CommonShapeTextView, this assignment throws ClassCastException.
      CommonShapeTextView tvCouponRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRecommend == null) {
        break missingId;
      }

      id = R.id.tv_couponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vipType;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      id = R.id.tv_weChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.v_div;
      // vDiv is typed as a bare View, so any kind of view under v_div is accepted.
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // Reaching this point means all twelve lookups succeeded and every argument is non-null;
      // only the root cast can still fail.
      return new DialogSelectPayTypeBinding((ConstraintLayout) rootView, flCoupon, ivClose, tvAliPay,
          tvChannelPay, tvCouponPrice, tvCouponRecommend, tvCouponTitle, tvPrice, tvTitle, tvVipType,
          tvWeChat, vDiv);
    }
    // Reaching here means id holds the first missing ID. For example, with tv_price absent but
    // tv_title present, the message ends with the resource name of tv_price, and tv_title was
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
