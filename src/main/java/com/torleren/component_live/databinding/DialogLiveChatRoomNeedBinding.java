/*
 * Gives typed access to the dialog_live_chat_room_need layout, whose LinearLayout root holds an
 * ImageView, a TextView and a CommonShapeTextView. bind checks the three ids in turn and throws on
 * the first missing one. The inflate overloads create the views and pass the root to bind.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class DialogLiveChatRoomNeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonShapeTextView tvUpgradeVip;

  public DialogLiveChatRoomNeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHide,
      @NonNull TextView tvTitle, @NonNull CommonShapeTextView tvUpgradeVip) {
    this.rootView = rootView;
    this.ivHide = ivHide;
    this.tvTitle = tvTitle;
    this.tvUpgradeVip = tvUpgradeVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatRoomNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatRoomNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the optional attach happens on the next lines, and
    // parent, when not null, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_live_chat_room_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatRoomNeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_hide, tv_title, tv_upgradeVip. If iv_hide and tv_title are both
    // absent, only iv_hide is reported.
    missingId: {
      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgradeVip;
      CommonShapeTextView tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      return new DialogLiveChatRoomNeedBinding((LinearLayout) rootView, ivHide, tvTitle,
          tvUpgradeVip);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
