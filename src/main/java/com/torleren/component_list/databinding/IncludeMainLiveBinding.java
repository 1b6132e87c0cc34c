/*
 * Builds a holder for a live-stream row layout with a ConstraintLayout root, exposing its status
 * icon and four text views as final fields. Both inflate overloads end in bind, and bind can also
 * take a view inflated elsewhere. bind looks up each child by id in a fixed order. It fails fast
 * with the resource name of the first id it cannot find, so a layout edit that drops or renames a
 * child shows up when the holder is built rather than as a later null.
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

import com.torleren.component_list.R;

public final class IncludeMainLiveBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView watchNumText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null once constructed.
   */
  private IncludeMainLiveBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView statusIcon, @NonNull TextView startTimeText,
      @NonNull TextView statusText, @NonNull TextView titleText,
      @NonNull TextView watchNumText) {
    this.rootLayout = rootLayout;
    this.statusIcon = statusIcon;
    this.startTimeText = startTimeText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.watchNumText = watchNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeMainLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand; passing parent still lets the inflater
    // build layout params from it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_main_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A failed lookup leaves id holding the failing id; for example, if tv_status is absent, id is
    // R.id.tv_status when the break lands and the two views already found are dropped.
    missingId: {
      id = R.id.iv_status;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_watchNum;
      TextView watchNumText = rootView.findViewById(id);
      if (watchNumText == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's ConstraintLayout root; any other root type
      // throws ClassCastException here instead of reaching the missing-id branch.
      return new IncludeMainLiveBinding((ConstraintLayout) rootView, statusIcon, startTimeText,
          statusText, titleText, watchNumText);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
