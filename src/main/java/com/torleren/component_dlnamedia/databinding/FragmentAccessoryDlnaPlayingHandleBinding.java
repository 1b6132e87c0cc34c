/*
 * Binds the playing-handle panel layout. bind finds the icon ImageView and the change-device,
 * device-name, exit and resolution TextViews under a ConstraintLayout root and keeps them in final
 * fields. inflate builds the layout and calls bind, so a binding exists only when all five views
 * were found; otherwise bind throws with the first missing id's resource name.
 */
package com.torleren.component_dlnamedia.databinding;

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

import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaPlayingHandleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView changeDevice;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView resolution;

  /**
   * Parameters follow bind's lookup order, with icon first, not the field order. Positional
   * callers must match this list.
   */
  public FragmentAccessoryDlnaPlayingHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView changeDevice, @NonNull TextView deviceName,
      @NonNull TextView exit, @NonNull TextView resolution) {
    this.rootView = rootView;
    this.changeDevice = changeDevice;
    this.deviceName = deviceName;
    this.exit = exit;
    this.icon = icon;
    this.resolution = resolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayingHandleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayingHandleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. addView then
    // attaches only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_playing_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayingHandleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run iv_title, tv_changeDevice, tv_deviceName, tv_exit, tv_resolution. A break
    // leaves id at the first one not found.
    missingId: {
      // The icon field is read from id iv_title, so the field and id names do not match here.
      id = R.id.iv_title;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_changeDevice;
      TextView changeDevice = ViewBindings.findChildViewById(rootView, id);
      if (changeDevice == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws a ClassCastException.
      return new FragmentAccessoryDlnaPlayingHandleBinding((ConstraintLayout) rootView,
          icon, changeDevice, deviceName, exit, resolution);
    }
    // Only a break reaches this point. The message carries the resource name of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
