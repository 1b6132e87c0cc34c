/*
 * Holds typed references to the views of R.layout.activity_ticket_order_detail that are listed
 * below, so callers reach them through fields instead of repeated lookups. The inflate overloads
 * build the view tree and hand its root to bind, which finds each child by id in a fixed order and
 * passes them all to the constructor. A missing id ends binding with a NullPointerException naming
 * that id, so an instance only exists when every listed view was found. The fields are final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleren.component_list.R;

public final class ActivityTicketOrderDetailBinding implements ViewBinding {
  /**
   * root is the same object bind received, cast to RelativeLayout, and is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdValue;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoValue;

  @NonNull
  public final TextView tvOrderPriceValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTitle;

  /**
   * vBg is typed as a plain View, so any kind of view under v_bg binds without a cast failure.
   */
  @NonNull
  public final View vBg;

  /**
   * vDiv0 and vDiv1 are typed as ImageView; findChildViewById returns its result as the declared
   * type, so a view of another class under these ids fails with a ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final ImageView vDiv0;

  @NonNull
  public final ImageView vDiv1;

  @NonNull
  public final Guideline vGuide;

  @NonNull
  public final Space vSpace;

  /**
   * Stores each argument as it is and does no lookups or checks itself, so code calling it
   * directly instead of bind must supply views from one inflated tree.
   */
  public ActivityTicketOrderDetailBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout clInfo, @NonNull FloatingActionButton fabBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivQrCode, @NonNull ConstraintLayout llContainer,
      @NonNull RelativeLayout rlQrCode, @NonNull NestedScrollView svContainer,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvAddressValue,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvDate, @NonNull TextView tvDateValue,
      @NonNull TextView tvId, @NonNull TextView tvIdValue, @NonNull TextView tvNum,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoValue,
      @NonNull TextView tvOrderPriceValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTitle, @NonNull View vBg, @NonNull ImageView vDiv0,
      @NonNull ImageView vDiv1, @NonNull Guideline vGuide, @NonNull Space vSpace) {
    this.root = root;
    this.clInfo = clInfo;
    this.fabBack = fabBack;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.llContainer = llContainer;
    this.rlQrCode = rlQrCode;
    this.svContainer = svContainer;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressValue = tvAddressValue;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvId = tvId;
    this.tvIdValue = tvIdValue;
    this.tvNum = tvNum;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoValue = tvOrderNoValue;
    this.tvOrderPriceValue = tvOrderPriceValue;
    this.tvTitle = tvTitle;
    this.tvTitleTitle = tvTitleTitle;
    this.vBg = vBg;
    this.vDiv0 = vDiv0;
    this.vDiv1 = vDiv1;
    this.vGuide = vGuide;
    this.vSpace = vSpace;
  }

  /**
   * Returns the outermost view of the layout, the view to place on screen or into a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a view tree itself.
   */
  @NonNull
  public static ActivityTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and, when asked, adds the root to parent afterwards, so bind
   * runs on the new layout's root rather than on parent. Passing parent still lets the inflater
   * build layout params for the root from it. parent must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static ActivityTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_order_detail, parent, false);
    // addView without explicit params keeps the layout params the inflater already set on root
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child id in the order below and stops at the first one not found. For example, if
   * cl_info and fab_back are present but iv_cover is not, id is left as R.id.iv_cover and the
   * exception names that resource. rootView must be a RelativeLayout, or the cast when building
   * the binding throws ClassCastException.
   */
  @NonNull
  public static ActivityTicketOrderDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the return with a single break, straight
    // to the error path.
    missingId: {
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.fab_back;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_qrCode;
      RelativeLayout rlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.sv_container;
      NestedScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_addressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_addressValue;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_createTimeValue;
      TextView tvCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_idValue;
      TextView tvIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdValue == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_orderNoValue;
      TextView tvOrderNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoValue == null) {
        break missingId;
      }

      id = R.id.tv_orderPriceValue;
      TextView tvOrderPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleTitle;
      TextView tvTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_div0;
      ImageView vDiv0 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv0 == null) {
        break missingId;
      }

      id = R.id.v_div1;
      ImageView vDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv1 == null) {
        break missingId;
      }

      id = R.id.v_guide;
      Guideline vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      id = R.id.v_space;
      Space vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView itself becomes root.
      return new ActivityTicketOrderDetailBinding((RelativeLayout) rootView, clInfo, fabBack,
          ivCover, ivQrCode, llContainer, rlQrCode, svContainer, tvAddressTitle, tvAddressValue,
          tvCreateTimeValue, tvDate, tvDateValue, tvId, tvIdValue, tvNum, tvOrderNo,
          tvOrderNoValue, tvOrderPriceValue, tvTitle, tvTitleTitle, vBg, vDiv0, vDiv1, vGuide,
          vSpace);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails outright rather than returning a partial object, so every @NonNull field of a
    // returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
