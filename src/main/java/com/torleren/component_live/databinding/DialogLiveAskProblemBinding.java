/*
 * Binds the dialog_live_ask_problem layout to typed fields: a LinearLayout root with a
 * TextInputEditText, an ImageView, a TextView and a CommonShapeTextView. Both inflate overloads
 * end in bind, which finds each child by id and throws if one is absent, so any instance it
 * returns has all four children set.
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
import com.google.android.material.textfield.TextInputEditText;
import com.torleren.component_live.R;

public final class DialogLiveAskProblemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edEditor;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final CommonShapeTextView tvSubmit;

  public DialogLiveAskProblemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edEditor, @NonNull ImageView ivHide, @NonNull TextView tvCounter,
      @NonNull CommonShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.edEditor = edEditor;
    this.ivHide = ivHide;
    this.tvCounter = tvCounter;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAskProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAskProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the new root rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_live_ask_problem, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAskProblemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first child that was not
    // found.
    missingId: {
      id = R.id.ed_editor;
      TextInputEditText edEditor = ViewBindings.findChildViewById(rootView, id);
      if (edEditor == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CommonShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogLiveAskProblemBinding((LinearLayout) rootView, edEditor, ivHide, tvCounter,
          tvSubmit);
    }
    // For example, a missing iv_hide yields the resource name of R.id.iv_hide, in Android's
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
