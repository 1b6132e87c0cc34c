/*
 * Holds typed references to the views of the time-picker dialog layout: a LinearLayout root with a
 * check box and a TimePicker. Callers either inflate the layout through inflate, which always ends
 * in bind, or pass an existing root straight to bind. bind finds each child by id and stops with
 * the name of the first one it cannot find.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRelativeTime;

  @NonNull
  public final TimePicker vTimePicker;

  public DialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRelativeTime, @NonNull TimePicker vTimePicker) {
    this.rootView = rootView;
    this.cbRelativeTime = cbRelativeTime;
    this.vTimePicker = vTimePicker;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // exception below names it; when cb_relativeTime is absent, the message names that check box.
    missingId: {
      id = R.id.cb_relativeTime;
      CheckBox cbRelativeTime = ViewBindings.findChildViewById(rootView, id);
      if (cbRelativeTime == null) {
        break missingId;
      }

      id = R.id.v_timePicker;
      TimePicker vTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (vTimePicker == null) {
        break missingId;
      }

      return new DialogTimePickerBinding((LinearLayout) rootView, cbRelativeTime, vTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
