/*
 * Inflates or wraps the item_msg_notify layout and keeps final references to its ConstraintLayout
 * root and ten required child views for callers that fill a row repeatedly. Compared with
 * ItemMsgCommentBinding, it also binds tv_more and tv_title, has no tv_name or tv_msgNotify_reply,
 * and treats iv_icon as a plain ImageView. inflate builds the view tree and hands its root to
 * bind, which checks every id in turn and only then calls the constructor, so a returned binding
 * never holds a null view.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

/**
 * 消息通知带删除功能
 */
public final class ItemMsgNotifyBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and getRoot hands back this same
   * object, so the layout's top element has to stay a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMsgNotifyRefCover;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMsgNotifyRefTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  public ItemMsgNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMsgNotifyRefCover,
      @NonNull LinearLayout llReference, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvMore,
      @NonNull TextView tvMsgNotifyRefTitle, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivIcon = ivIcon;
    this.ivMsgNotifyRefCover = ivMsgNotifyRefCover;
    this.llReference = llReference;
    this.tvContent = tvContent;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvMore = tvMore;
    this.tvMsgNotifyRefTitle = tvMsgNotifyRefTitle;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, so the layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go through ViewBindings.findChildViewById, which searches the children of rootView
    // and their descendants rather than rootView itself, so none of these ids can be matched on
    // the root element.
    missingId: {
      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_msgNotify_refCover;
      ImageView ivMsgNotifyRefCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgNotifyRefCover == null) {
        break missingId;
      }

      id = R.id.ll_reference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_createTimeValue;
      TextView tvCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_msgNotify_refTitle;
      TextView tvMsgNotifyRefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotifyRefTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout then
      // fails with ClassCastException instead of the missing-view error.
      return new ItemMsgNotifyBinding((ConstraintLayout) rootView, cbDelete, ivIcon,
          ivMsgNotifyRefCover, llReference, tvContent, tvCreateTimeValue, tvMore,
          tvMsgNotifyRefTitle, tvTitle, vBg);
    }
    // Only a break gets here, with id naming the first missing view. For example, a layout lacking
    // tv_more but holding every earlier view reports tv_more even if tv_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
