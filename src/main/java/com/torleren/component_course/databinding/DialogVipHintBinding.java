/*
 * Binds the VIP hint dialog layout, whose ConstraintLayout root holds a close image and two shape
 * text views for buying and for opening VIP. inflate builds the view tree and passes its root to
 * bind. bind looks up the three children in order and throws, naming the first missing id, before
 * any binding object exists.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_course.R;

public final class DialogVipHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 购买.
   */
  @NonNull
  public final CommonShapeTextView tvBuy;

  /**
   * 关闭按钮.
   */
  @NonNull
  public final ImageView tvClose;

  /**
   * 开通VIP.
   */
  @NonNull
  public final CommonShapeTextView tvVIP;

  /**
   * Arguments come in lookup order, close first, which differs from the field order. Swapping the
   * two CommonShapeTextView arguments would still compile but would bind buy and VIP to the wrong
   * views.
   */
  public DialogVipHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tvClose,
      @NonNull CommonShapeTextView tvBuy, @NonNull CommonShapeTextView tvVIP) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvClose = tvClose;
    this.tvVIP = tvVIP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params, while the add itself is
    // left to the check below.
    View root = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close view is an ImageView found under iv_close, even though its field is named
      // tvClose.
      id = R.id.iv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }
    
      id = R.id.tv_buy;
      CommonShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }
    
      id = R.id.tv_vip;
      CommonShapeTextView tvVIP = ViewBindings.findChildViewById(rootView, id);
      if (tvVIP == null) {
        break missingId;
      }
    
      return new DialogVipHintBinding((ConstraintLayout) rootView, tvClose, tvBuy, tvVIP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
