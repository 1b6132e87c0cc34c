/*
 * Holds typed references to the views of the real-name validation layout under a LinearLayout
 * root: two text inputs, for an id code and a name, and two text views. Both inflate overloads
 * lead into bind. bind looks the four views up once in a fixed order and fails on the first absent
 * one.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torleren.component_list.R;

public final class ActivityAliValidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idCode;

  /**
   * name is a material TextInputEditText while idCode is a plain EditText, so only name offers the
   * TextInputEditText API.
   */
  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextView realNameValidate;

  @NonNull
  public final TextView submit;

  private ActivityAliValidateBinding(@NonNull LinearLayout rootView, @NonNull EditText idCode,
      @NonNull TextInputEditText name, @NonNull TextView realNameValidate,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.idCode = idCode;
    this.name = name;
    this.realNameValidate = realNameValidate;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it to the parent. The explicit addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ali_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliValidateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves id set to the absent view's id. If ed_name is missing, for
    // instance, the exception names ed_name, not ed_idCode, which was already found.
    missingId: {
      id = R.id.ed_idCode;
      EditText idCode = rootView.findViewById(id);
      if (idCode == null) {
        break missingId;
      }

      id = R.id.ed_name;
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_realNameValidate;
      TextView realNameValidate = rootView.findViewById(id);
      if (realNameValidate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityAliValidateBinding((LinearLayout) rootView, idCode, name,
          realNameValidate, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
