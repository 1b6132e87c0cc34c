/*
 * Binds the remote-device choosing screen's layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind looks up the two LinearLayouts and the Toolbar by id under that
 * root, and the constructor stores them next to the root as final fields. Only bind checks that
 * each required child exists, and it fails with the missing view's resource name, so a binding
 * that comes out of inflate or bind always holds all three children.
 */
package com.torleren.component_dlnamedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_dlnamedia.R;

public final class ActivityDlnaRemoteDeviceChooseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Toolbar toolbar;

  public ActivityDlnaRemoteDeviceChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llSearch = llSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaRemoteDeviceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaRemoteDeviceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout parameters, and attaching is left
    // to addView below. When attachToParent is true the parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_dlna_remote_device_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaRemoteDeviceChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. For example, with ll_content present and ll_search absent, id ends as ll_search.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws a
      // ClassCastException here.
      return new ActivityDlnaRemoteDeviceChooseBinding((RelativeLayout) rootView, llContent,
          llSearch, toolbar);
    }
    // This is reached only through a break. The numeric id is turned into its resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
