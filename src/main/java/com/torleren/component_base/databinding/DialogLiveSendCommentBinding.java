/*
 * Binds the dialog_live_send_comment layout to final fields: an input ConstraintLayout, an
 * EmojiEditText, an EmojiLayoutView, a CheckableImageButton, an ImageView and two TextViews.
 * inflate builds the tree and passes its root to bind. bind resolves the seven children in a fixed
 * order and builds the instance only when all are found; otherwise it throws, naming the first
 * absent ID. The instance hands out the same view objects on every access, so callers share them
 * with the live view tree.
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

import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiLayoutView;
import com.torleren.component_base.R;
import com.torleren.widget.CheckableImageButton;

public final class DialogLiveSendCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EmojiEditText edInput;

  @NonNull
  public final EmojiLayoutView emojiLayout;

  @NonNull
  public final CheckableImageButton ivKeyboard;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSend;

  public DialogLiveSendCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull EmojiEditText edInput,
      @NonNull EmojiLayoutView emojiLayout, @NonNull CheckableImageButton ivKeyboard,
      @NonNull ImageView ivVipLevel, @NonNull TextView tvLimit, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.edInput = edInput;
    this.emojiLayout = emojiLayout;
    this.ivKeyboard = ivKeyboard;
    this.ivVipLevel = ivVipLevel;
    this.tvLimit = tvLimit;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSendCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_input;
      // findChildViewById searches each child's whole subtree, so views nested inside clInput or
      // any other container are still found from rootView.
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EmojiEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.emojiLayout;
      // Lookups run in declaration order and only the first missing ID is reported, so a layout
      // lacking both emojiLayout and tv_send reports emojiLayout.
      EmojiLayoutView emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      CheckableImageButton ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reaching here means all seven lookups returned non-null; the cast still requires the root
      // view to be a ConstraintLayout.
      return new DialogLiveSendCommentBinding((ConstraintLayout) rootView, clInput, edInput,
          emojiLayout, ivKeyboard, ivVipLevel, tvLimit, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
