/*
 * Binds the DLNA title bar layout, a ConstraintLayout root with a single back button. inflate
 * leads to bind, which needs only the iv_back child to exist. If that child is absent, the call
 * throws with that id's resource name rather than returning a binding.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class FragmentAccessoryCourseTitleBarDlnaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 返回按钮.
   */
  @NonNull
  public final ImageView ivBack;

  public FragmentAccessoryCourseTitleBarDlnaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarDlnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarDlnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_accessory_course_title_bar_dlna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryCourseTitleBarDlnaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the labeled block has a single exit, so any thrown message
      // names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout.
      return new FragmentAccessoryCourseTitleBarDlnaBinding((ConstraintLayout) rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
