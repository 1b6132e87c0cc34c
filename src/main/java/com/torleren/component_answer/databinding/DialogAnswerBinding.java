/*
 * Wraps the dialog_answer layout: a root ConstraintLayout holding two ImageViews and four
 * TextViews, all stored as final fields. The inflate overloads always finish in bind. bind
 * resolves each view by id in declaration order and throws on the first one that is absent, so a
 * constructed binding never holds a null view.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_answer.R;

public final class DialogAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, after every argument has passed its null check.
   */
  private DialogAnswerBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the dialog's own root. Attaching
    // happens below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView itself must be the ConstraintLayout root; a different root type fails this cast
      // with ClassCastException.
      return new DialogAnswerBinding((ConstraintLayout) rootView, ivClose, ivIcon, tvCancel, tvOk,
          tvSummary, tvTitle);
    }
    // Because id is reassigned before each lookup, it names the view that failed. If only tv_ok is
    // missing, ivClose, ivIcon and tvCancel succeed first and the message reports tv_ok's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
