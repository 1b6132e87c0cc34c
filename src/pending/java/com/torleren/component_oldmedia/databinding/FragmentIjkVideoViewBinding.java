/*
 * View binding for fragment_ijk_video_view, a layout whose root view is itself an
 * IjkPlayerHelpView with no child views looked up. bind only checks the root for null and casts
 * it, and the inflate methods reach bind after inflating.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_oldmedia.R;
import com.torleren.widget.video.IjkPlayerHelpView;

import java.util.Objects;

/**
 * A view binding class for the <code>fragment_ijk_video_view</code> layout resource file.
 */
public final class FragmentIjkVideoViewBinding implements ViewBinding {

  @NonNull
  private final IjkPlayerHelpView rootView;

  private FragmentIjkVideoViewBinding(@NonNull IjkPlayerHelpView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentIjkVideoViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not an IjkPlayerHelpView fails this cast with ClassCastException.
    return new FragmentIjkVideoViewBinding((IjkPlayerHelpView) rootView);
  }

  @NonNull
  public static FragmentIjkVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentIjkVideoViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // The view is inflated unattached and added only if attachToParent is true, so that case
    // requires a non-null group.
    View view = inflater.inflate(R.layout.fragment_ijk_video_view, group, false);
    if (attachToParent) {
      group.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public IjkPlayerHelpView getRoot() {
    return rootView;
  }
}
