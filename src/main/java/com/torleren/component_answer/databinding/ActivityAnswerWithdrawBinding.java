/*
 * Wraps the activity_answer_withdraw layout and exposes its root ConstraintLayout, two EditTexts,
 * a close ImageView and three TextViews as final fields. Both inflate overloads end in bind, and
 * callers holding an already-inflated view can call bind directly. bind looks up each required
 * view by id in a fixed order and creates an instance only when all six are found, so every public
 * field is non-null once an object exists.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_answer.R;

public final class ActivityAnswerWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText edAliPay;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked each view against
   * null.
   */
  private ActivityAnswerWithdrawBinding(@NonNull ConstraintLayout root, @NonNull EditText edAliPay,
      @NonNull EditText edName, @NonNull ImageView ivClose, @NonNull TextView tvFinish,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.root = root;
    this.edAliPay = edAliPay;
    this.edName = edName;
    this.ivClose = ivClose;
    this.tvFinish = tvFinish;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAnswerWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching and calls addView by hand below, so that bind always receives the
    // layout's own root rather than the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_answer_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ed_aliPay;
      EditText edAliPay = (EditText) rootView.findViewById(id);
      if (edAliPay == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = (EditText) rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = (TextView) rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAnswerWithdrawBinding((ConstraintLayout) rootView, edAliPay, edName,
          ivClose, tvFinish, tvHelp, tvTitle);
    }
    // id still holds the last id tried. For example, if ed_aliPay, ed_name and iv_close are found
    // but tv_finish is absent, the exception carries the full resource name of tv_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
