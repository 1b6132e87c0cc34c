/*
 * Binds popupwindow_share, a GridLayout holding a cancel image and seven text views. inflate
 * builds the views and passes the root to bind, which checks the eight ids one after another and
 * constructs the holder only if all are found. A missing view aborts with a NullPointerException
 * carrying the first absent id's resource name, so callers get either a full binding or none.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class PopupwindowShareBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView platformNativeText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView qzoneText;

  @NonNull
  public final TextView sinaText;

  @NonNull
  public final TextView weixinText;

  @NonNull
  public final TextView wxCircleText;

  public PopupwindowShareBinding(@NonNull GridLayout rootView,
      @NonNull ImageView cancelImage, @NonNull TextView copyText,
      @NonNull TextView platformNativeText, @NonNull TextView qqText, @NonNull TextView qzoneText,
      @NonNull TextView sinaText, @NonNull TextView weixinText, @NonNull TextView wxCircleText) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.copyText = copyText;
    this.platformNativeText = platformNativeText;
    this.qqText = qqText;
    this.qzoneText = qzoneText;
    this.sinaText = sinaText;
    this.weixinText = weixinText;
    this.wxCircleText = wxCircleText;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the inflated root. If attachToParent is true,
    // the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.popupwindow_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run share_cancel, share_copy, share_platformNative, share_qq, share_qzone,
    // share_sina, share_weixin, share_wxCircle. The id variable is reassigned before each one so
    // that a break leaves the id that was not found.
    missingId: {
      id = R.id.share_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.share_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.share_platformNative;
      TextView platformNativeText = ViewBindings.findChildViewById(rootView, id);
      if (platformNativeText == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView qqText = ViewBindings.findChildViewById(rootView, id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      TextView qzoneText = ViewBindings.findChildViewById(rootView, id);
      if (qzoneText == null) {
        break missingId;
      }

      id = R.id.share_sina;
      TextView sinaText = ViewBindings.findChildViewById(rootView, id);
      if (sinaText == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      TextView weixinText = ViewBindings.findChildViewById(rootView, id);
      if (weixinText == null) {
        break missingId;
      }

      id = R.id.share_wxCircle;
      TextView wxCircleText = ViewBindings.findChildViewById(rootView, id);
      if (wxCircleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which are handed to the
      // constructor in the order the fields are declared.
      return new PopupwindowShareBinding((GridLayout) rootView, cancelImage, copyText,
          platformNativeText, qqText, qzoneText, sinaText, weixinText, wxCircleText);
    }
    // For example, if share_cancel was found but share_copy is absent, the break happens at the
    // second check, and getResourceName turns share_copy's id into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
