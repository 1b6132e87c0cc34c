/*
 * Wraps an inflated dialog_speech_exchange layout and keeps direct references to its five required
 * child views, so callers avoid repeated id lookups. Either inflate overload creates the view tree
 * and passes its root to bind, which resolves each child by id and builds the instance. bind can
 * also be called on a tree inflated elsewhere. Each view is resolved once, and a missing one stops
 * construction with a NullPointerException naming its id.
 */
package com.torleren.component_liveproxy.databinding;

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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_liveproxy.R;

public final class DialogSpeechExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final CommonShapeTextView tvDetermine;

  @NonNull
  public final TextView tvExchangeSummary;

  @NonNull
  public final TextView tvExchangeType;

  @NonNull
  public final TextView tvTitle;

  public DialogSpeechExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
      @NonNull CommonShapeTextView tvDetermine, @NonNull TextView tvExchangeSummary,
      @NonNull TextView tvExchangeType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvDetermine = tvDetermine;
    this.tvExchangeSummary = tvExchangeSummary;
    this.tvExchangeType = tvExchangeType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeechExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params.
    // Attaching is done separately below, so the view returned is the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_speech_exchange, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechExchangeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both tv_determine and tv_title are absent the
      // message names tv_determine.
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      CommonShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_exchangeSummary;
      TextView tvExchangeSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeSummary == null) {
        break missingId;
      }

      id = R.id.tv_exchangeType;
      TextView tvExchangeType = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new DialogSpeechExchangeBinding((ConstraintLayout) rootView, ivContent, tvDetermine,
          tvExchangeSummary, tvExchangeType, tvTitle);
    }
    // id still holds the id tried last. For example, with tv_exchangeType absent it maps to a name
    // of the form package:id/tv_exchangeType for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
