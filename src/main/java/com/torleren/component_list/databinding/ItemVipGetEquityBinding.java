/*
 * Binds the item_vip_get_equity layout to final fields. The layout is a ConstraintLayout holding a
 * FlexboxLayout, a RecyclerView, a CommonShapeTextView, four text views and two plain Views. The
 * inflate overloads produce the tree and pass the root to bind, which searches the nine children
 * in declaration order. It builds the holder only when every one is present, and otherwise throws
 * with the first missing id's resource name. The holder only references these views; filling the
 * flexbox, setting an adapter on the RecyclerView and so on are left to its users.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;

public final class ItemVipGetEquityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout enjoyRightsView;

  @NonNull
  public final RecyclerView payTypeView;

  @NonNull
  public final CommonShapeTextView buyView;

  @NonNull
  public final TextView enjoyRightsTitleView;

  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final TextView payAView;

  @NonNull
  public final TextView rightTitleView;

  /**
   * Typed as plain View, so any widget carrying this id is accepted. The more specific fields
   * would instead throw ClassCastException on a mismatched type.
   */
  @NonNull
  public final View benefitTitleBgView;

  @NonNull
  public final View benefitTitleCenterLineView;

  public ItemVipGetEquityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout enjoyRightsView, @NonNull RecyclerView payTypeView,
      @NonNull CommonShapeTextView buyView, @NonNull TextView enjoyRightsTitleView,
      @NonNull TextView leftTitleView, @NonNull TextView payAView, @NonNull TextView rightTitleView,
      @NonNull View benefitTitleBgView, @NonNull View benefitTitleCenterLineView) {
    this.rootView = rootView;
    this.enjoyRightsView = enjoyRightsView;
    this.payTypeView = payTypeView;
    this.buyView = buyView;
    this.enjoyRightsTitleView = enjoyRightsTitleView;
    this.leftTitleView = leftTitleView;
    this.payAView = payAView;
    this.rightTitleView = rightTitleView;
    this.benefitTitleBgView = benefitTitleBgView;
    this.benefitTitleCenterLineView = benefitTitleCenterLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGetEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented; the caller must add it to a container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGetEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params from the parent, while keeping the returned
    // view the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_vip_get_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGetEquityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fb_enjoyRights;
      // Each found view is held in a local, not a field, until the constructor call, so a failure
      // partway leaves no half-built holder.
      FlexboxLayout enjoyRightsView = ViewBindings.findChildViewById(rootView, id);
      if (enjoyRightsView == null) {
        break missingId;
      }

      id = R.id.rv_payType;
      RecyclerView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      CommonShapeTextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.tv_enjoyRightsTitle;
      TextView enjoyRightsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (enjoyRightsTitleView == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView leftTitleView = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleView == null) {
        break missingId;
      }

      id = R.id.tv_payA;
      TextView payAView = ViewBindings.findChildViewById(rootView, id);
      if (payAView == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView rightTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleView == null) {
        break missingId;
      }

      id = R.id.vip_benefit_title_bg;
      View benefitTitleBgView = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleBgView == null) {
        break missingId;
      }

      id = R.id.vip_benefit_title_cneter_line;
      // Last of the nine lookups; when it succeeds every local above is non-null.
      View benefitTitleCenterLineView = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleCenterLineView == null) {
        break missingId;
      }

      return new ItemVipGetEquityBinding((ConstraintLayout) rootView, enjoyRightsView, payTypeView,
          buyView, enjoyRightsTitleView, leftTitleView, payAView, rightTitleView, benefitTitleBgView,
          benefitTitleCenterLineView);
    }
    // For example, a layout without tv_payA gets past the first five lookups and then fails with a
    // message naming tv_payA, never checking the three ids after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
