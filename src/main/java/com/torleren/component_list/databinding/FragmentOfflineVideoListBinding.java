/*
 * Binds the fragment_offline_video_list layout, rooted in a LinearLayout, to its select-all
 * CheckBox, bottom FrameLayout and delete TextView. The ids and lookup order match
 * FragmentMsgCenterBinding; only the layout and root type differ. Either inflate overload passes
 * the inflated root to bind, which resolves the three children and throws a NullPointerException
 * naming the first id not found.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class FragmentOfflineVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView deleteText;

  public FragmentOfflineVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox selectAllCheckBox, @NonNull FrameLayout bottomLayout,
      @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.selectAllCheckBox = selectAllCheckBox;
    this.bottomLayout = bottomLayout;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to be resolved against,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineVideoListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id naming that view, so the constructor is
    // reached only when all three are present; e.g. a layout missing fl_bottom stops here and
    // reports fl_bottom before tv_delete is tried.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentOfflineVideoListBinding((LinearLayout) rootView, selectAllCheckBox,
          bottomLayout, deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
