/*
 * Binds the item_coupon layout: a ConstraintLayout root holding a use checkbox, a nested summary
 * ConstraintLayout, a checkable more button, a number LinearLayout, a deadline hint, seven text
 * views and two divider views. inflate creates the layout detached, attaches it through addView on
 * request, and passes the root to bind. bind looks up all fourteen children by id in a fixed
 * sequence and throws a NullPointerException naming the first one that is absent. Only then does
 * it pass them to the constructor in field order.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.CheckableImageButton;

/**
 * Each field is final and set once by the constructor, so a binding always refers to the same
 * views for its whole life.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox useCheckBox;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final CheckableImageButton moreButton;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final CommonShapeTextView deadlineHintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView secondPriceText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView useText;

  /**
   * The two divider fields are plain Views, so any view type with v_div1 or v_div2 passes the
   * lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Assigns all fourteen children without checks. Seven of the parameters are TextViews and the
   * dividers share the View type, so arguments passed out of order still compile. bind keeps the
   * same order as these parameters.
   */
  public ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox useCheckBox,
      @NonNull ConstraintLayout summaryLayout, @NonNull CheckableImageButton moreButton,
      @NonNull LinearLayout numLayout, @NonNull CommonShapeTextView deadlineHintText,
      @NonNull TextView detailText, @NonNull TextView priceText, @NonNull TextView secondPriceText,
      @NonNull TextView summaryText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TextView useText, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.useCheckBox = useCheckBox;
    this.summaryLayout = summaryLayout;
    this.moreButton = moreButton;
    this.numLayout = numLayout;
    this.deadlineHintText = deadlineHintText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.secondPriceText = secondPriceText;
    this.summaryText = summaryText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.useText = useText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the coupon root, which bind expects. The
    // parent only contributes LayoutParams, and attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported.
    int id;
    // Lookups run in id-name order, from cb_use through v_div2, and each null breaks out with id
    // still set. For example, a layout without tv_price and tv_time passes the first six lookups
    // and breaks at the seventh, so the error names tv_price.
    missingId: {
      id = R.id.cb_use;
      CheckBox useCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (useCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_summary;
      // The nested summary layout is looked up like any other child. Views further down the list
      // are still searched from rootView, not from this layout.
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // Requires the view with iv_more to be a CheckableImageButton; another type fails at this
      // assignment.
      CheckableImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.tv_deadlineHint;
      CommonShapeTextView deadlineHintText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineHintText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_secondPrice;
      TextView secondPriceText = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView useText = ViewBindings.findChildViewById(rootView, id);
      if (useText == null) {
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

      // The cast requires the layout root to be a ConstraintLayout. The arguments follow the
      // constructor's parameter order exactly.
      return new ItemCouponBinding((ConstraintLayout) rootView, useCheckBox, summaryLayout,
          moreButton, numLayout, deadlineHintText, detailText, priceText, secondPriceText,
          summaryText, timeText, titleText, useText, divider1, divider2);
    }
    // Reached only by a break, so id is one of the fourteen looked-up ids, and getResourceName
    // turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
