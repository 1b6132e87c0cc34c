/*
 * Wraps the dialog_add_comment layout, a LinearLayout root with a text input and a send label.
 * inflate inflates the layout and forwards the root to bind. bind requires ed_input and then
 * tv_send, building the holder when both exist and otherwise throwing with the missing id's
 * resource name.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class DialogAddCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final TextView tvSend;

  public DialogAddCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A true attachToParent needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.dialog_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      // tv_send is typed as TextView, so a Button there also passes, since Button extends
      // TextView.
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root, and a different root class fails here even after
      // both children were found.
      return new DialogAddCommentBinding((LinearLayout) rootView, edInput, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
