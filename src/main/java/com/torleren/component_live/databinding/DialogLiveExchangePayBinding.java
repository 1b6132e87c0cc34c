/*
 * Binds the dialog_live_exchange_pay layout, whose LinearLayout root contains an ImageView, a
 * nested LinearLayout and six TextViews, to public final fields. bind resolves eight ids in a
 * fixed order and builds the binding through the constructor only when all of them are present.
 * Otherwise it throws with the name of the first absent id. The inflate overloads only create the
 * tree and hand its root to bind.
 */
package com.torleren.component_live.databinding;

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

import com.torleren.component_live.R;

public final class DialogLiveExchangePayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHide;

  /**
   * A second LinearLayout, found by ll_payType; it is a different view from rootView, which is
   * also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvChannelPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvWeChatPay;

  public DialogLiveExchangePayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHide,
      @NonNull LinearLayout llPayType, @NonNull TextView tvAliPay, @NonNull TextView tvChannelPay,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayTitle, @NonNull TextView tvPayType,
      @NonNull TextView tvWeChatPay) {
    // The fields are final, so the view references stay fixed for this binding; binding another
    // tree needs a new bind call.
    this.rootView = rootView;
    this.ivHide = ivHide;
    this.llPayType = llPayType;
    this.tvAliPay = tvAliPay;
    this.tvChannelPay = tvChannelPay;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTitle = tvPayTitle;
    this.tvPayType = tvPayType;
    this.tvWeChatPay = tvWeChatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveExchangePayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the root-level layout attributes in the XML have no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveExchangePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root itself. With true it would
    // return parent, and bind would then search and cast parent instead.
    View root = inflater.inflate(R.layout.dialog_live_exchange_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveExchangePayBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups follow in field order. A break at tv_payPrice, for instance, leaves id equal
    // to R.id.tv_payPrice, and the three later ids are never searched.
    missingId: {
      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.ll_payType;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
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

      id = R.id.tv_payPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_payTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_weChatPay;
      TextView tvWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatPay == null) {
        break missingId;
      }

      return new DialogLiveExchangePayBinding((LinearLayout) rootView, ivHide, llPayType, tvAliPay,
          tvChannelPay, tvPayPrice, tvPayTitle, tvPayType, tvWeChatPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException whose message carries the resource name, for example one
    // ending in id/tv_payPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
