/*
 * Gives typed access to the dialog_bind_course layout: a ConstraintLayout root holding a
 * CommonShapeEditText, a close ImageView, a CommonShapeTextView, a CommonShapeImageView and a
 * Space. inflate creates the view tree, and bind resolves the five children under the root. A
 * caller can therefore inflate fresh or bind a view that already exists. The fields are final and
 * set once in the constructor, so a binding stays tied to one view tree.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeEditText;
import com.blue.view.CommonShapeImageView;
import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class DialogBindCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeEditText edEditor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CommonShapeTextView tvSubmit;

  @NonNull
  public final CommonShapeImageView vBg;

  @NonNull
  public final Space vDiv;

  public DialogBindCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeEditText edEditor, @NonNull ImageView ivClose,
      @NonNull CommonShapeTextView tvSubmit, @NonNull CommonShapeImageView vBg,
      @NonNull Space vDiv) {
    this.rootView = rootView;
    this.edEditor = edEditor;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
    this.vBg = vBg;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps addView as the single attach step;
    // when attachToParent is false, the root is returned detached and the caller adds it.
    View root = inflater.inflate(R.layout.dialog_bind_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindCourseBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first miss. For example, if iv_close and
      // v_bg are both absent, id still holds iv_close when the block is left, so only that name
      // appears in the exception.
      id = R.id.ed_editor;
      CommonShapeEditText edEditor = ViewBindings.findChildViewById(rootView, id);
      if (edEditor == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CommonShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_bg;
      CommonShapeImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_div;
      // Each lookup is typed by its assignment, so a view found under v_div that is not a Space
      // throws ClassCastException here rather than yielding null.
      Space vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      return new DialogBindCourseBinding((ConstraintLayout) rootView, edEditor, ivClose, tvSubmit,
          vBg, vDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
