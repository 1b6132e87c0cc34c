/*
 * Inflates or wraps the item_msg_comment layout and keeps a final reference to its
 * ConstraintLayout root and each of its ten required child views, so callers fill the row without
 * searching the view tree again. Both inflate overloads end in bind, which is the one place where
 * views are looked up and checked. The constructor only stores what bind passes it. A binding is
 * either complete or never built, because bind throws before construction when any expected id is
 * absent.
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
import com.torleren.widget.OutlineClipImageView;

/**
 * 评论item(带删除功能选择)
 */
public final class ItemMsgCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final OutlineClipImageView ivIcon;

  @NonNull
  public final ImageView ivMsgNotifyRefCover;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvMsgNotifyRefTitle;

  @NonNull
  public final TextView tvMsgNotifyReply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  /**
   * Only stores the references it is given and performs no lookup or null check, so an instance
   * built directly is not checked against the layout the way bind checks it.
   */
  public ItemMsgCommentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull OutlineClipImageView ivIcon, @NonNull ImageView ivMsgNotifyRefCover,
      @NonNull LinearLayout llReference, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvMsgNotifyRefTitle,
      @NonNull TextView tvMsgNotifyReply, @NonNull TextView tvName, @NonNull View vBg) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivIcon = ivIcon;
    this.ivMsgNotifyRefCover = ivMsgNotifyRefCover;
    this.llReference = llReference;
    this.tvContent = tvContent;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvMsgNotifyRefTitle = tvMsgNotifyRefTitle;
    this.tvMsgNotifyReply = tvMsgNotifyReply;
    this.tvName = tvName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. Attaching separately below keeps root pointing at the inflated view;
    // inflating with true would return the parent itself, and bind would then receive the
    // container instead of the item's root.
    View root = inflater.inflate(R.layout.item_msg_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id that
    // could not be found. Steps run in a fixed order and stop at the first miss, so later views go
    // unchecked.
    missingId: {
      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      OutlineClipImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_msgNotify_refTitle;
      TextView tvMsgNotifyRefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotifyRefTitle == null) {
        break missingId;
      }

      id = R.id.tv_msgNotify_reply;
      TextView tvMsgNotifyReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotifyReply == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemMsgCommentBinding((ConstraintLayout) rootView, cbDelete, ivIcon,
          ivMsgNotifyRefCover, llReference, tvContent, tvCreateTimeValue, tvMsgNotifyRefTitle,
          tvMsgNotifyReply, tvName, vBg);
    }
    // Reached only through a break. Example: cb_delete is found but iv_icon is not, so id still
    // equals R.id.iv_icon and the message ends with its full resource name, in the form
    // package:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
