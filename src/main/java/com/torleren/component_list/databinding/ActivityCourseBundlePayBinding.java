/*
 * Wraps the activity_course_bundle_pay layout, exposing its coupon area, content container, three
 * radio buttons, toolbar and several text views as typed fields. inflate creates the view tree and
 * passes the root to bind, which searches fourteen child IDs in a fixed order and builds the
 * instance only if all of them are present. A view whose declared type differs from its field type
 * fails at the assignment with ClassCastException, not with the NullPointerException used for a
 * missing ID.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityCourseBundlePayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.fl_coupon; the field name does not follow the ID, so search the layout by
   * that ID.
   */
  @NonNull
  public final RelativeLayout couponLayout;

  /**
   * Found under R.id.ll_content.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton rbAliPay;

  @NonNull
  public final RadioButton rbChannelPay;

  @NonNull
  public final RadioButton rbWeChatPay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCouponPrice;

  /**
   * Typed as CommonShapeTextView, so the layout must declare that class or a subclass at
   * tv_couponRecommend; a plain TextView there fails the assignment in bind.
   */
  @NonNull
  public final CommonShapeTextView tvCouponRecommend;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDiscounting;

  @NonNull
  public final CommonShapeTextView tvGotoBuy;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  public ActivityCourseBundlePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout couponLayout, @NonNull LinearLayout contentLayout,
      @NonNull RadioButton rbAliPay, @NonNull RadioButton rbChannelPay,
      @NonNull RadioButton rbWeChatPay, @NonNull Toolbar toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvCouponPrice, @NonNull CommonShapeTextView tvCouponRecommend,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDiscounting,
      @NonNull CommonShapeTextView tvGotoBuy, @NonNull TextView tvPayType,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.contentLayout = contentLayout;
    this.rbAliPay = rbAliPay;
    this.rbChannelPay = rbChannelPay;
    this.rbWeChatPay = rbWeChatPay;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRecommend = tvCouponRecommend;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDiscounting = tvDiscounting;
    this.tvGotoBuy = tvGotoBuy;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBundlePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBundlePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attachment happens
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_bundle_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBundlePayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id on the failed lookup; if both
    // rb_aliPay and tv_price were absent, only rb_aliPay would be reported because it is searched
    // first.
    missingId: {
      id = R.id.fl_coupon;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rb_aliPay;
      RadioButton rbAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rbAliPay == null) {
        break missingId;
      }

      id = R.id.rb_channelPay;
      RadioButton rbChannelPay = ViewBindings.findChildViewById(rootView, id);
      if (rbChannelPay == null) {
        break missingId;
      }

      id = R.id.rb_weChatPay;
      RadioButton rbWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (rbWeChatPay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_couponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_couponRecommend;
      CommonShapeTextView tvCouponRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRecommend == null) {
        break missingId;
      }

      id = R.id.tv_couponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_discounting;
      TextView tvDiscounting = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscounting == null) {
        break missingId;
      }

      id = R.id.tv_gotoBuy;
      CommonShapeTextView tvGotoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoBuy == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the root cast to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new ActivityCourseBundlePayBinding((ConstraintLayout) rootView, couponLayout,
          contentLayout, rbAliPay, rbChannelPay, rbWeChatPay, toolbar, tvCount, tvCouponPrice,
          tvCouponRecommend, tvCouponTitle, tvDiscounting, tvGotoBuy, tvPayType, tvPrice);
    }
    // getResourceName turns the numeric ID back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
