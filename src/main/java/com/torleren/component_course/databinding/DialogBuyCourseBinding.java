/*
 * Holds typed references to the views of the course purchase dialog layout: a coupon row, three
 * radio buttons, price and total texts, a pay button, a close button and three dividers. inflate
 * builds R.layout.dialog_buy_course and passes its top view to bind. bind looks up sixteen views
 * by id in a fixed order and builds the binding around the ConstraintLayout root. The first id
 * whose lookup returns null is reported in a NullPointerException, so a binding returned by bind
 * holds every view.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_course.R;

public final class DialogBuyCourseBinding implements ViewBinding {
  /**
   * Top view of the dialog layout; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id fl_coupon, held as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * The three RadioButton fields are looked up independently. Nothing in this class groups them or
   * limits how many can be checked.
   */
  @NonNull
  public final RadioButton aliPayButton;

  @NonNull
  public final RadioButton channelPayButton;

  @NonNull
  public final RadioButton weChatPayButton;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final CommonShapeTextView couponRecommend;

  @NonNull
  public final TextView couponTitle;

  /**
   * Found under id tv_gotoPay.
   */
  @NonNull
  public final CommonShapeTextView payButton;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountHint;

  /**
   * The three dividers come from ids v_div0, v_div1 and v_div2 and are typed as plain View.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Stores every view as passed; bind is what guarantees they are all non-null.
   */
  public DialogBuyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout couponLayout, @NonNull ImageView closeButton,
      @NonNull RadioButton aliPayButton, @NonNull RadioButton channelPayButton,
      @NonNull RadioButton weChatPayButton, @NonNull TextView couponPrice,
      @NonNull CommonShapeTextView couponRecommend, @NonNull TextView couponTitle,
      @NonNull CommonShapeTextView payButton, @NonNull TextView payTypeText,
      @NonNull TextView title, @NonNull TextView totalAmount, @NonNull TextView totalAmountHint,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.closeButton = closeButton;
    this.aliPayButton = aliPayButton;
    this.channelPayButton = channelPayButton;
    this.weChatPayButton = weChatPayButton;
    this.couponPrice = couponPrice;
    this.couponRecommend = couponRecommend;
    this.couponTitle = couponTitle;
    this.payButton = payButton;
    this.payTypeText = payTypeText;
    this.title = title;
    this.totalAmount = totalAmount;
    this.totalAmountHint = totalAmountHint;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the view to hand to the dialog as its content.
    return rootView;
  }

  @NonNull
  public static DialogBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog's own root comes back even when parent is given for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_buy_course, parent, false);
    // attachToParent true requires parent to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each step stores the id before looking it up, so breaking out leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.fl_coupon;
      // findChildViewById is generic, so if the view under fl_coupon is not a RelativeLayout,
      // ClassCastException is thrown at this assignment rather than a null being returned.
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rb_aliPay;
      RadioButton aliPayButton = ViewBindings.findChildViewById(rootView, id);
      if (aliPayButton == null) {
        break missingId;
      }

      id = R.id.rb_channelPay;
      RadioButton channelPayButton = ViewBindings.findChildViewById(rootView, id);
      if (channelPayButton == null) {
        break missingId;
      }

      id = R.id.rb_weChatPay;
      RadioButton weChatPayButton = ViewBindings.findChildViewById(rootView, id);
      if (weChatPayButton == null) {
        break missingId;
      }

      id = R.id.tv_couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.tv_couponRecommend;
      CommonShapeTextView couponRecommend = ViewBindings.findChildViewById(rootView, id);
      if (couponRecommend == null) {
        break missingId;
      }

      id = R.id.tv_couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.tv_gotoPay;
      CommonShapeTextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      // tv_title is also looked up by the audio player and lesson article bindings. The search is
      // limited to rootView, so each finds the title in its own layout.
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_totalAmountHint;
      TextView totalAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountHint == null) {
        break missingId;
      }

      id = R.id.v_div0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.v_div1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v_div2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new DialogBuyCourseBinding((ConstraintLayout) rootView, couponLayout, closeButton,
          aliPayButton, channelPayButton, weChatPayButton, couponPrice, couponRecommend,
          couponTitle, payButton, payTypeText, title, totalAmount, totalAmountHint, divider0,
          divider1, divider2);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
