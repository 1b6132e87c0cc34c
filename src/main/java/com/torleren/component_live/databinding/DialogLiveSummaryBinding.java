/*
 * Holds typed references to the views of the dialog_live_summary layout. Both inflate overloads
 * build the layout and hand its root to bind. bind checks nine required children in a fixed order.
 * It then either builds the binding or throws a NullPointerException naming the first id it could
 * not find. Fields are final and set once in the constructor, so a binding always reflects the one
 * view tree it was built from, and getRoot returns the outermost view for a dialog or parent to
 * show.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_live.R;

public final class DialogLiveSummaryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RoundedImageView header;

  @NonNull
  public final ImageView summaryImage;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns each reference without checks; bind is the path that guarantees none is null, so
   * direct callers must pass views from a matching tree.
   */
  public DialogLiveSummaryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout bottomSheet,
      @NonNull ImageView cancelIcon, @NonNull RoundedImageView header,
      @NonNull ImageView summaryImage, @NonNull NestedScrollView contentScroll,
      @NonNull View touchOutside, @NonNull TextView summaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.root = root;
    this.coordinator = coordinator;
    this.bottomSheet = bottomSheet;
    this.cancelIcon = cancelIcon;
    this.header = header;
    this.summaryImage = summaryImage;
    this.contentScroll = contentScroll;
    this.touchOutside = touchOutside;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are generated for the root until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned view is the layout root, not the parent;
    // attaching is done afterwards by hand, and with attachToParent true this requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_live_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Casting first means a root of any other type fails with ClassCastException before any
      // child lookup runs.
      RelativeLayout root = (RelativeLayout) rootView;

      // Each id is stored before its lookup so that after a break it still names the view that was
      // missing. When several are absent, the earliest in this order is reported; for example, if
      // both coordinator and tv_title are missing, the message names coordinator.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_summary;
      ImageView summaryImage = ViewBindings.findChildViewById(rootView, id);
      if (summaryImage == null) {
        break missingId;
      }

      id = R.id.sc_content;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogLiveSummaryBinding((RelativeLayout) rootView, root, coordinator, bottomSheet,
          cancelIcon, header, summaryImage, contentScroll, touchOutside, summaryText, titleText);
    }
    // Turns the numeric id into its package:id/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
