/*
 * Binds the fragment_msg_center layout to typed fields: a FrameLayout root plus the select-all
 * CheckBox, bottom FrameLayout and delete TextView found inside it. Both inflate overloads end in
 * bind, which looks up each child by id below the root and throws a NullPointerException naming
 * the first id it cannot find. The fields are final and set once, so each binding stays tied to
 * the single view tree it was built from.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class FragmentMsgCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView deleteText;

  public FragmentMsgCenterBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox selectAllCheckBox, @NonNull FrameLayout bottomLayout,
      @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.selectAllCheckBox = selectAllCheckBox;
    this.bottomLayout = bottomLayout;
    this.deleteText = deleteText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // parent, while parent still supplies layout params; attaching is then done by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first one that returns null breaks out with id still
    // naming it; e.g. a layout lacking tv_delete reports R.id.tv_delete.
    missingId: {
      id = R.id.cb_offlineVideo_selectAll;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, or it throws
      // ClassCastException.
      return new FragmentMsgCenterBinding((FrameLayout) rootView, selectAllCheckBox, bottomLayout,
          deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
