/*
 * Binds the dialog_live_questionnaire layout, a FrameLayout root with an ImageView, a
 * LinearLayout, a ScrollView, a CommonShapeTextView and a TextView. inflate creates the tree,
 * optionally adds it to parent, then calls bind. bind fetches the five children by id in order and
 * either returns a fully populated binding or throws naming the first missing one.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class DialogLiveQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Found separately from llContent; bind does not check how the ScrollView and the LinearLayout
   * are nested.
   */
  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final CommonShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  public DialogLiveQuestionnaireBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull ScrollView svContainer,
      @NonNull CommonShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.svContainer = svContainer;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_questionnaire, parent, false);
    if (attachToParent) {
      // The root joins parent with the layout params the inflater built from that same parent; a
      // null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_close, ll_content, sv_container, tv_submit, tv_title, and the first
    // null stops the search.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CommonShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found; a root that is not a FrameLayout still fails here with
      // ClassCastException.
      return new DialogLiveQuestionnaireBinding((FrameLayout) rootView, ivClose, llContent,
          svContainer, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat with the resource name, for example the
    // name of R.id.sv_container when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
