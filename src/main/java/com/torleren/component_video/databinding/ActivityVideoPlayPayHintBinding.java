/*
 * Binds the pay-hint layout's root LinearLayout and its nine child views to typed final fields, so
 * callers reach each widget without their own lookups. A caller either inflates the layout with
 * one of the two inflate methods or passes an already inflated view to bind. Both inflate paths
 * end in bind, which looks up each child by ID and builds the instance. If any required child is
 * absent, bind throws a NullPointerException naming the first absent ID, so a layout change that
 * drops or renames one of these views fails at bind time rather than later, when the field is
 * used.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_video.R;

public final class ActivityVideoPlayPayHintBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands back this instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton tvAliPay;

  @NonNull
  public final CommonShapeTextView tvBuyNow;

  @NonNull
  public final RadioButton tvChannelPay;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvValidPeriod;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final RadioButton tvWeChatPay;

  public ActivityVideoPlayPayHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RadioButton tvAliPay, @NonNull CommonShapeTextView tvBuyNow,
      @NonNull RadioButton tvChannelPay, @NonNull TextView tvNormalPrice,
      @NonNull TextView tvPayType, @NonNull TextView tvValidPeriod, @NonNull TextView tvVipPrice,
      @NonNull RadioButton tvWeChatPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAliPay = tvAliPay;
    this.tvBuyNow = tvBuyNow;
    this.tvChannelPay = tvChannelPay;
    this.tvNormalPrice = tvNormalPrice;
    this.tvPayType = tvPayType;
    this.tvValidPeriod = tvValidPeriod;
    this.tvVipPrice = tvVipPrice;
    this.tvWeChatPay = tvWeChatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayPayHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayPayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved against it; attachment is always
    // false here and is done by hand below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video_play_pay_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayPayHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first missing view's ID in the order written here; for example, if
    // tv_buyNow and tv_vipPrice are both absent, only tv_buyNow is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_aliPay;
      RadioButton tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_buyNow;
      CommonShapeTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_channelPay;
      RadioButton tvChannelPay = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelPay == null) {
        break missingId;
      }

      id = R.id.tv_normalPrice;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_validPeriod;
      TextView tvValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      id = R.id.tv_vipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_weChatPay;
      RadioButton tvWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatPay == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityVideoPlayPayHintBinding((LinearLayout) rootView, ivClose, tvAliPay,
          tvBuyNow, tvChannelPay, tvNormalPrice, tvPayType, tvValidPeriod, tvVipPrice, tvWeChatPay);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
