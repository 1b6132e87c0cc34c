/*
 * Holds typed references to the dialog_vip_privilege_message layout's back image, title and
 * content text and a divider view, with getRoot returning the root ConstraintLayout. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by id and either
 * builds the binding or throws, naming the first id it did not find.
 */
package com.torleren.component_list.databinding;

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

import com.torleren.component_list.R;

public final class DialogVipPrivilegeMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  public DialogVipPrivilegeMessageBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull ImageView backImage, @NonNull TextView content, @NonNull TextView title,
                                          @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.content = content;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogVipPrivilegeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPrivilegeMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, which bind
    // casts to ConstraintLayout. When attaching is asked for, it follows as a separate addView on
    // a parent that must then be non-null.
    View root = inflater.inflate(R.layout.dialog_vip_privilege_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPrivilegeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back, tv_content, tv_title, then v_div. For example, if both tv_title and
    // v_div are absent, the break comes at tv_title and only that name appears in the exception.
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DialogVipPrivilegeMessageBinding((ConstraintLayout) rootView, backImage, content,
          title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
