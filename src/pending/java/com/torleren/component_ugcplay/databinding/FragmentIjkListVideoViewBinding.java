/*
 * Wraps a layout whose root is itself an IjkVerticalVideoHelpView, so the binding holds only that
 * root and looks up no children. inflate creates the view without attaching it, adds it to the
 * parent only if asked, and then hands it to bind, which casts it.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_ugcplay.R;
import com.torleren.widget.video.IjkVerticalVideoHelpView;

public final class FragmentIjkListVideoViewBinding implements ViewBinding {
  @NonNull
  private final IjkVerticalVideoHelpView rootView;

  private FragmentIjkListVideoViewBinding(@NonNull IjkVerticalVideoHelpView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IjkVerticalVideoHelpView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIjkListVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIjkListVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root; a non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_ijk_list_video_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIjkListVideoViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an IjkVerticalVideoHelpView.
    return new FragmentIjkListVideoViewBinding((IjkVerticalVideoHelpView) rootView);
  }
}
