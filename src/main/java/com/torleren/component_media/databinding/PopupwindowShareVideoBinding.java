/*
 * Binds the share popup layout, R.layout.popupwindow_share_video. Its GridLayout root holds a
 * cancel image and a set of share text views. bind looks up each child by id in field order. Every
 * child is required except share_picture, which may be null in the resulting binding and never
 * causes a failure. inflate always routes through bind, so a layout missing any required id throws
 * a NullPointerException naming it.
 */
package com.torleren.component_media.databinding;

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

import com.torleren.component_media.R;

public final class PopupwindowShareVideoBinding implements ViewBinding {
  @NonNull
  public final GridLayout root;

  @NonNull
  public final ImageView shareCancel;

  @NonNull
  public final TextView shareCopy;

  /**
   * The only nullable field. Callers must null-check sharePicture before use, unlike every other
   * view here.
   */
  @Nullable
  public final TextView sharePicture;

  @NonNull
  public final TextView sharePlatformNative;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQzone;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareWeixin;

  @NonNull
  public final TextView shareWxCircle;

  public PopupwindowShareVideoBinding(@NonNull GridLayout root, @NonNull ImageView shareCancel,
      @NonNull TextView shareCopy, @Nullable TextView sharePicture,
      @NonNull TextView sharePlatformNative, @NonNull TextView shareQq,
      @NonNull TextView shareQzone, @NonNull TextView shareSina, @NonNull TextView shareWeixin,
      @NonNull TextView shareWxCircle) {
    this.root = root;
    this.shareCancel = shareCancel;
    this.shareCopy = shareCopy;
    this.sharePicture = sharePicture;
    this.sharePlatformNative = sharePlatformNative;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWxCircle = shareWxCircle;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupwindowShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The add below runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_share_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowShareVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.share_cancel;
      ImageView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_copy;
      TextView shareCopy = ViewBindings.findChildViewById(rootView, id);
      if (shareCopy == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      id = R.id.share_picture;
      // No null check follows, and id is reassigned immediately afterwards. A later failure
      // therefore never names share_picture.
      TextView sharePicture = ViewBindings.findChildViewById(rootView, id);

      // Required lookups resume here. For example, a layout lacking both share_picture and
      // share_qq passes this check and breaks at share_qq.
      id = R.id.share_platformNative;
      TextView sharePlatformNative = ViewBindings.findChildViewById(rootView, id);
      if (sharePlatformNative == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      TextView shareQzone = ViewBindings.findChildViewById(rootView, id);
      if (shareQzone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      TextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      TextView shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_wxCircle;
      TextView shareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWxCircle == null) {
        break missingId;
      }

      // sharePicture is passed exactly as found, possibly null. Every other argument is non-null
      // because of the checks above.
      return new PopupwindowShareVideoBinding((GridLayout) rootView, shareCancel, shareCopy,
          sharePicture, sharePlatformNative, shareQq, shareQzone, shareSina, shareWeixin,
          shareWxCircle);
    }
    // Runs only after a break, so id holds the required id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
