/*
 * Binds the lose-connection panel layout. bind finds the change-device and exit
 * CommonShapeTextViews and the title TextView under a ConstraintLayout root and stores them in
 * final fields. Both inflate overloads end in bind, so every instance made through them has all
 * three views present.
 */
package com.torleren.component_dlnamedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaLoseConnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeTextView changeDevice;

  @NonNull
  public final CommonShapeTextView exit;

  @NonNull
  public final TextView title;

  public FragmentAccessoryDlnaLoseConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeTextView changeDevice, @NonNull CommonShapeTextView exit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.changeDevice = changeDevice;
    this.exit = exit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaLoseConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaLoseConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only lends layout parameters. The view is attached by addView below,
    // and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_lose_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaLoseConnectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order tv_changeDevice, tv_exit, tv_title. The first one that is
    // not found ends the block with id still holding it.
    missingId: {
      // Field names drop the tv_ prefix of their ids, so changeDevice is read from tv_changeDevice
      // and title from tv_title.
      id = R.id.tv_changeDevice;
      CommonShapeTextView changeDevice = ViewBindings.findChildViewById(rootView, id);
      if (changeDevice == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      CommonShapeTextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAccessoryDlnaLoseConnectBinding((ConstraintLayout) rootView, changeDevice,
          exit, title);
    }
    // Turns the numeric id into its full resource name, in the form package:id/tv_exit, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
