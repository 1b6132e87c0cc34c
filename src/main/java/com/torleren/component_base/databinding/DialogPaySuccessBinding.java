/*
 * Binds the dialog_pay_success layout, a LinearLayout root holding one button, to final fields.
 * inflate builds the view and delegates to bind, which looks up btn_ok and throws if it is absent.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class DialogPaySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  public DialogPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root. addView then attaches it
    // by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind only accepts a view whose root is a LinearLayout.
      return new DialogPaySuccessBinding((LinearLayout) rootView, btnOk);
    }
    // The name comes from the ID left in id when the block was exited, here always btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
