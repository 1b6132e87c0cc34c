/*
 * Holds typed references to the eleven required child views of the fragment_unpaid_live_media
 * layout, plus its ConstraintLayout root. Either inflate method loads the layout and passes the
 * root to bind. bind resolves the ids one after another in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names it. A binding is returned only when every
 * field is non-null, and callers then read the public final fields directly without any further
 * lookup.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class FragmentUnpaidLiveMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final ImageView ivShare;

  /**
   * tvBuy, tvNoneVipBuy, tvOpenVipBuy and tvPayType must be CommonShapeTextView. If a view with
   * one of those ids has another type, bind throws ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final CommonShapeTextView tvBuy;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final CommonShapeTextView tvNoneVipBuy;

  @NonNull
  public final CommonShapeTextView tvOpenVipBuy;

  @NonNull
  public final CommonShapeTextView tvPayType;

  @NonNull
  public final TextView tvReplay;

  /**
   * This is typed only as View, so bind accepts any widget found under R.id.v_bg.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final ImageView videoBack;

  public FragmentUnpaidLiveMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuy, @NonNull ImageView ivShare, @NonNull CommonShapeTextView tvBuy,
      @NonNull TextView tvHint, @NonNull TextView tvLogin, @NonNull CommonShapeTextView tvNoneVipBuy,
      @NonNull CommonShapeTextView tvOpenVipBuy, @NonNull CommonShapeTextView tvPayType,
      @NonNull TextView tvReplay, @NonNull View vBg, @NonNull ImageView videoBack) {
    this.rootView = rootView;
    this.clBuy = clBuy;
    this.ivShare = ivShare;
    this.tvBuy = tvBuy;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvNoneVipBuy = tvNoneVipBuy;
    this.tvOpenVipBuy = tvOpenVipBuy;
    this.tvPayType = tvPayType;
    this.tvReplay = tvReplay;
    this.vBg = vBg;
    this.videoBack = videoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpaidLiveMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's
    // parent-dependent layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpaidLiveMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the explicit addView
    // below. A true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_unpaid_live_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaidLiveMediaBinding bind(@NonNull View rootView) {
    // This keeps the id being searched, so the code after the labelled block knows which view was
    // absent.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if cl_buy and iv_share exist but tv_buy
      // does not, the block breaks with id equal to R.id.tv_buy, and the eight later views are
      // never searched.
      id = R.id.cl_buy;
      ConstraintLayout clBuy = ViewBindings.findChildViewById(rootView, id);
      if (clBuy == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      CommonShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_noneVipBuy;
      CommonShapeTextView tvNoneVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_openVipBuy;
      CommonShapeTextView tvOpenVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout and also lacks a child reports the missing id first.
      return new FragmentUnpaidLiveMediaBinding((ConstraintLayout) rootView, clBuy, ivShare, tvBuy,
          tvHint, tvLogin, tvNoneVipBuy, tvOpenVipBuy, tvPayType, tvReplay, vBg, videoBack);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message
    // identifies the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
