/*
 * Wraps the include_live_speech_header layout. After inflation, bind resolves five children by id
 * and keeps them with the ConstraintLayout root for getRoot. Two of them are CommonShapeTextView,
 * one is ExpandTextView and two are plain TextView. The lookups run in a fixed order and stop at
 * the first id that is missing.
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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_liveproxy.R;
import com.torleren.view.ExpandTextView;

public final class IncludeLiveSpeechHeaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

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

  private IncludeLiveSpeechHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static IncludeLiveSpeechHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveSpeechHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false; otherwise addView is called on null
    // and throws.
    View root = inflater.inflate(R.layout.include_live_speech_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveSpeechHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_speech;
      // findViewById is generic, so the target type is taken from the variable. A view with this
      // id but a different class throws ClassCastException here instead of taking the null path.
      CommonShapeTextView tvSpeech = rootView.findViewById(id);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      ExpandTextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_times;
      // tv_times is the second CommonShapeTextView and is looked up separately from tv_time, which
      // is a plain TextView.
      CommonShapeTextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, so the root is cast to ConstraintLayout and every field is set
      // once.
      return new IncludeLiveSpeechHeaderBinding((ConstraintLayout) rootView, tvSpeech, tvSummary,
          tvTime, tvTimes, tvTitle);
    }
    // Only reached through a break, so id holds the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
