/*
 * Wraps the include_live_speech_detail_header layout and holds its five children under a
 * ConstraintLayout root, including an ExpandTextView summary and two CommonShapeTextView labels.
 * It is built either by inflate or by FragmentLiveSpeechDetailBinding, which passes the included
 * header view to bind. bind resolves every child by id and throws a NullPointerException naming
 * the first one missing. Callers of the fragment binding therefore see that exception for header
 * children too.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_liveproxy.R;
import com.torleren.view.ExpandTextView;

public final class IncludeLiveSpeechDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeTextView tvSpeech;

  @NonNull
  public final ExpandTextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CommonShapeTextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  public IncludeLiveSpeechDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeTextView tvSpeech, @NonNull ExpandTextView tvSummary,
      @NonNull TextView tvTime, @NonNull CommonShapeTextView tvTimes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSpeech = tvSpeech;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveSpeechDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveSpeechDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the header root itself; attachment, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.include_live_speech_detail_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveSpeechDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message: tv_speech is checked first and tv_title last.
      id = R.id.tv_speech;
      CommonShapeTextView tvSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      ExpandTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_times;
      CommonShapeTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new IncludeLiveSpeechDetailHeaderBinding((ConstraintLayout) rootView, tvSpeech,
          tvSummary, tvTime, tvTimes, tvTitle);
    }
    // id is the failed lookup's id. For example, a missing tv_times yields a name of the form
    // package:id/tv_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
