/*
 * Binds popupwindow_share_picture, a GridLayout holding a cancel image and seven text views, one
 * of them share_save in place of the share_copy view used by PopupwindowShareBinding. inflate
 * builds the tree, and bind resolves each child by id in a fixed order. Every child must exist;
 * otherwise a NullPointerException names the first one missing. Fields are final and set once in
 * the constructor.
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

public final class PopupwindowSharePictureBinding implements ViewBinding {
  /**
   * Must be an androidx GridLayout; bind casts the root to it after the child lookups.
   */
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView platformNativeText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView qzoneText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView sinaText;

  @NonNull
  public final TextView weixinText;

  @NonNull
  public final TextView wxCircleText;

  public PopupwindowSharePictureBinding(@NonNull GridLayout rootView,
      @NonNull ImageView cancelImage,
      @NonNull TextView platformNativeText, @NonNull TextView qqText, @NonNull TextView qzoneText,
      @NonNull TextView saveText, @NonNull TextView sinaText, @NonNull TextView weixinText,
      @NonNull TextView wxCircleText) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.platformNativeText = platformNativeText;
    this.qqText = qqText;
    this.qzoneText = qzoneText;
    this.saveText = saveText;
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
  public static PopupwindowSharePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root. The manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_share_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSharePictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // share_cancel is checked first and share_wxCircle last. Because id is set just before each
    // lookup, a break leaves id naming the earliest missing view in that order.
    missingId: {
      id = R.id.share_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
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

      // share_save is checked fifth, so when both share_qzone and share_save are missing, only
      // share_qzone is reported.
      id = R.id.share_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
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

      return new PopupwindowSharePictureBinding((GridLayout) rootView, cancelImage,
          platformNativeText, qqText, qzoneText, saveText, sinaText, weixinText, wxCircleText);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
