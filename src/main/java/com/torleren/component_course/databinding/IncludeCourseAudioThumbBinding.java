/*
 * Wraps the audio thumb layout, whose only view is its root, a CommonShapeTextView. There are no
 * children to look up, so bind only checks and casts the root.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_course.R;

public final class IncludeCourseAudioThumbBinding implements ViewBinding {
  @NonNull
  public final CommonShapeTextView rootView;

  public IncludeCourseAudioThumbBinding(@NonNull CommonShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommonShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseAudioThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseAudioThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added by hand, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.include_course_audio_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseAudioThumbBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. A null root instead throws a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeCourseAudioThumbBinding((CommonShapeTextView) rootView);
  }
}
