/*
 * Wraps the dialog_talker_info_summary layout with typed handles to its ConstraintLayout root, a
 * close ImageView and two TextViews. Either inflate overload produces the view tree and hands it
 * to bind, which is also the entry point for an existing view. bind looks up iv_close, tv_summary
 * and tv_title in that order and returns a binding only if all three exist.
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
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class DialogTalkerInfoSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  public DialogTalkerInfoSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkerInfoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is built without a parent's layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkerInfoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_talker_info_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkerInfoSummaryBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; a different root
      // type throws ClassCastException even after every lookup has passed.
      return new DialogTalkerInfoSummaryBinding((ConstraintLayout) rootView, ivClose, tvSummary,
          tvTitle);
    }
    // getResourceName turns the saved numeric ID into its full resource name, for example the one
    // for tv_summary if that lookup failed. It throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
