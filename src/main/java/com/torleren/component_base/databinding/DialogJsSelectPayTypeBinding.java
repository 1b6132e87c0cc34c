/*
 * Binds the dialog_js_select_pay_type layout, which holds a close icon, a title, two option text
 * views and a plain view, to final fields. inflate creates the view tree and hands it to bind.
 * bind checks the five children one by one and throws on the first absent ID, so a returned
 * instance never has a null field.
 */
package com.torleren.component_base.databinding;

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

import com.torleren.component_base.R;

public final class DialogJsSelectPayTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final View vDiv;

  public DialogJsSelectPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvAliPay, @NonNull TextView tvTitle,
      @NonNull TextView tvWeChat, @NonNull View vDiv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAliPay = tvAliPay;
    this.tvTitle = tvTitle;
    this.tvWeChat = tvWeChat;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJsSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJsSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as this layout's root while
    // letting parent shape its layout params. addView below then attaches it, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_js_select_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJsSelectPayTypeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor. id is reassigned before each lookup,
    // so after a break it holds exactly the ID that came back null. Example: if tv_title is
    // absent, the message names tv_title even though iv_close and tv_aliPay were found.
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      return new DialogJsSelectPayTypeBinding((ConstraintLayout) rootView, ivClose, tvAliPay,
          tvTitle, tvWeChat, vDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
