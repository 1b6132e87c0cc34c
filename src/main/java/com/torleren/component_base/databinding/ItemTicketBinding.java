/*
 * Connects the item_ticket layout to typed fields. inflate creates the view tree from
 * R.layout.item_ticket, then bind looks up each child by id and passes the views to the
 * constructor. A binding is returned only when every lookup succeeds, so all fields are non-null
 * and stay fixed for the binding's lifetime. If a child is missing, bind stops at the first absent
 * id and throws, naming that id's resource.
 */
package com.torleren.component_base.databinding;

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

import com.torleren.component_base.R;

public final class ItemTicketBinding implements ViewBinding {
  /**
   * Root of the layout, also returned by getRoot. bind casts the root to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ticketHeaderImage;

  @NonNull
  public final ImageView segmentationImage;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView useText;

  public ItemTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ticketHeaderImage, @NonNull ImageView segmentationImage,
      @NonNull TextView endTimeText, @NonNull TextView summaryText, @NonNull TextView titleText,
      @NonNull TextView typeText, @NonNull TextView useText) {
    this.rootView = rootView;
    this.ticketHeaderImage = ticketHeaderImage;
    this.segmentationImage = segmentationImage;
    this.endTimeText = endTimeText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.typeText = typeText;
    this.useText = useText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params. Attaching is done separately below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if tv_summary is absent, the first three lookups succeed, the message
    // names tv_summary, and the later ids are never checked.
    missingId: {
      id = R.id.iv_ticketHeader;
      ImageView ticketHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeaderImage == null) {
        break missingId;
      }

      id = R.id.segmentation;
      ImageView segmentationImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentationImage == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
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

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView useText = ViewBindings.findChildViewById(rootView, id);
      if (useText == null) {
        break missingId;
      }

      return new ItemTicketBinding((ConstraintLayout) rootView, ticketHeaderImage,
          segmentationImage, endTimeText, summaryText, titleText, typeText, useText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
