/*
 * Binds one entry of the share bottom sheet: a LinearLayout root holding an icon ImageView and a
 * label TextView. inflate creates item_dialog_share_bottom_sheet, and bind finds both children,
 * throwing with the missing id's resource name if either is absent.
 */
package com.torleren.component_list.databinding;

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

import com.torleren.component_list.R;

public final class ItemDialogShareBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShareLabel;

  public ItemDialogShareBottomSheetBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivShareIcon, @NonNull TextView tvShareLabel) {
    this.root = root;
    this.ivShareIcon = ivShareIcon;
    this.tvShareLabel = tvShareLabel;
  }

  /**
   * Returns LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the entry's own root. parent may be
    // null only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.item_dialog_share_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogShareBottomSheetBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    // The icon is looked up before the label. If iv_shareIcon is missing, the label is never
    // searched for and id stays at the icon.
    missingId: {
      id = R.id.iv_shareIcon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_shareLabel;
      TextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      return new ItemDialogShareBottomSheetBinding((LinearLayout) rootView, ivShareIcon,
          tvShareLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
