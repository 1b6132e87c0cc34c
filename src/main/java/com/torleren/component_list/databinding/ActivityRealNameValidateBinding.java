/*
 * Binds the activity_real_name_validate form, a LinearLayout holding an approval checkbox, two
 * text inputs, two images and a submit text. Callers inflate through either inflate method or bind
 * an existing tree. bind looks up all six views in a fixed order and throws on the first id with
 * no matching view, so a returned binding never has a null field.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torleren.component_list.R;

public final class ActivityRealNameValidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox approveCheckBox;

  /**
   * Only needs to be an EditText, while nameEdit must be a TextInputEditText. The lookup
   * assignment casts to each declared type, so a narrower view type in the layout is fine and a
   * wider one fails.
   */
  @NonNull
  public final EditText idCodeEdit;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ImageView reverseImage;

  @NonNull
  public final TextView submitText;

  private ActivityRealNameValidateBinding(@NonNull LinearLayout root,
      @NonNull CheckBox approveCheckBox, @NonNull EditText idCodeEdit,
      @NonNull TextInputEditText nameEdit, @NonNull ImageView frontImage,
      @NonNull ImageView reverseImage, @NonNull TextView submitText) {
    this.root = root;
    this.approveCheckBox = approveCheckBox;
    this.idCodeEdit = idCodeEdit;
    this.nameEdit = nameEdit;
    this.frontImage = frontImage;
    this.reverseImage = reverseImage;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRealNameValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is its own root. An
    // attach that is asked for happens afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_name_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameValidateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order shown, and the first null result leaves this block with id
    // still set to that lookup's id. Later views are then not searched, so only one missing id is
    // reported per call.
    missingId: {
      id = R.id.cb_approve;
      CheckBox approveCheckBox = rootView.findViewById(id);
      if (approveCheckBox == null) {
        break missingId;
      }

      id = R.id.ed_idCode;
      EditText idCodeEdit = rootView.findViewById(id);
      if (idCodeEdit == null) {
        break missingId;
      }

      id = R.id.ed_name;
      TextInputEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView frontImage = rootView.findViewById(id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.iv_reverse;
      ImageView reverseImage = rootView.findViewById(id);
      if (reverseImage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so bind only works on a tree whose top view is one.
      return new ActivityRealNameValidateBinding((LinearLayout) rootView, approveCheckBox,
          idCodeEdit, nameEdit, frontImage, reverseImage, submitText);
    }
    // Reports the missing view by resource name rather than by int, e.g. R.id.iv_front becomes a
    // name ending in id/iv_front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
