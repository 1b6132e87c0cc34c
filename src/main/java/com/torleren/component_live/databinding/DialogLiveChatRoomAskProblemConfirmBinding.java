/*
 * Holds typed references into the dialog_live_chat_room_ask_problem_confirm layout: a LinearLayout
 * root, three TextViews and two CommonShapeTextViews. bind resolves the five children in order and
 * either builds the binding or throws naming the first absent id. inflate builds the view tree and
 * then delegates to bind.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class DialogLiveChatRoomAskProblemConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the framework id android.R.id.message, not by an id from this module's R class.
   */
  @NonNull
  public final TextView message;

  /**
   * Likewise found by the framework id android.R.id.title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final CommonShapeTextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final CommonShapeTextView tvSubmit;

  public DialogLiveChatRoomAskProblemConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull TextView title, @NonNull CommonShapeTextView tvCancel,
      @NonNull TextView tvHint, @NonNull CommonShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatRoomAskProblemConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves getRoot() unattached
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatRoomAskProblemConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_chat_room_ask_problem_confirm, parent, false);
    if (attachToParent) {
      // addView runs here rather than inside the inflater so that the value passed to bind is the
      // inflated root, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatRoomAskProblemConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below.
    missingId: {
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CommonShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CommonShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogLiveChatRoomAskProblemConfirmBinding((LinearLayout) rootView, message, title,
          tvCancel, tvHint, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
