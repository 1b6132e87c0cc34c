/*
 * Provides typed access to the dialog_title_popup layout: a ConstraintLayout root, two TextViews
 * and an ImageView. The inflate overloads create the tree and call bind. bind resolves the three
 * children in order and either returns a complete binding or throws NullPointerException naming
 * the first ID not found.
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

public final class DialogTitlePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  /**
   * This field is found through the ID tv_triangle, so its name and its ID differ; renaming either
   * one means keeping the lookup in bind in step.
   */
  @NonNull
  public final ImageView triangleImage;

  public DialogTitlePopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull ImageView triangleImage) {
    this.rootView = rootView;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.triangleImage = triangleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards gives the root its layout params
    // from parent while leaving attachment to the flag.
    View root = inflater.inflate(R.layout.dialog_title_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitlePopupBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_menu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      // Only reached when both menu TextViews were found; if just the triangle is missing, the
      // error names tv_triangle, and a view there that is not an ImageView throws
      // ClassCastException instead.
      id = R.id.tv_triangle;
      ImageView triangleImage = ViewBindings.findChildViewById(rootView, id);
      if (triangleImage == null) {
        break missingId;
      }

      return new DialogTitlePopupBinding((ConstraintLayout) rootView, tvMenu1, tvMenu2,
          triangleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
