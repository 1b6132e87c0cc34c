/*
 * Binds the dialog_live_vertical_teacher layout, whose root is a FrameLayout, to six typed child
 * views. inflate creates the tree and delegates to bind, which resolves the children in a fixed
 * order. bind either returns a binding holding all of them or throws a NullPointerException naming
 * the first id not found. No separate field aliases the root; getRoot is the only handle to it.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_live.R;

public final class DialogLiveVerticalTeacherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView header;

  @NonNull
  public final ImageView summaryImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  /**
   * No null checks here; the non-null guarantee of each field comes from bind, which calls this
   * constructor only after every lookup succeeded.
   */
  public DialogLiveVerticalTeacherBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView header, @NonNull ImageView summaryImage,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView contentScroll,
      @NonNull TextView summaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.header = header;
    this.summaryImage = summaryImage;
    this.contentLayout = contentLayout;
    this.contentScroll = contentScroll;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveVerticalTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveVerticalTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself; adding it to parent afterwards
    // keeps bind working on that root, and with attachToParent true parent must not be null.
    View root = inflater.inflate(R.layout.dialog_live_vertical_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveVerticalTeacherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is set before its lookup so the break leaves it naming the missing view; the order
      // decides which id is reported when several are absent.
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

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sc_content;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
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

      // The root is cast only here, after all children were found, so a root that is not a
      // FrameLayout shows up as a ClassCastException only when every child exists.
      return new DialogLiveVerticalTeacherBinding((FrameLayout) rootView, header, summaryImage,
          contentLayout, contentScroll, summaryText, titleText);
    }
    // getResourceName maps the int id to its package:id/entry name; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
