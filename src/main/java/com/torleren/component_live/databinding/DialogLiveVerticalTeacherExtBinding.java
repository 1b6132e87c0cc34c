/*
 * Binds the dialog_live_vertical_teacher_ext layout, a LinearLayout root with two text views.
 * inflate builds the tree and passes its root to bind, which looks up tv_cancel and then tv_home
 * and throws naming the first one missing. root and rootView end up as the same object.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class DialogLiveVerticalTeacherExtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView homeText;

  /**
   * Stores references as given; only bind ensures they came from one tree and are non-null.
   */
  public DialogLiveVerticalTeacherExtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView cancelText, @NonNull TextView homeText) {
    this.rootView = rootView;
    this.root = root;
    this.cancelText = cancelText;
    this.homeText = homeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveVerticalTeacherExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveVerticalTeacherExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; attaching is done by hand and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_vertical_teacher_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveVerticalTeacherExtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a LinearLayout fails at once with
      // ClassCastException rather than with a missing-id error.
      LinearLayout root = (LinearLayout) rootView;

      // If both text views are absent, the message names tv_cancel because it is checked first.
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      return new DialogLiveVerticalTeacherExtBinding((LinearLayout) rootView, root, cancelText,
          homeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
