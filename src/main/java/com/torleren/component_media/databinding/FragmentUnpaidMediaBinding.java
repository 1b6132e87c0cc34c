/*
 * Binds a window-fitting frame root that holds a hint text and a back icon. inflate hands the new
 * tree to bind, which looks up the two children by ID and throws, naming the first one missing.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;
import com.torleren.widget.FitWindowFrameLayout;

/**
 * 没有的视频、音频
 */
public final class FragmentUnpaidMediaBinding implements ViewBinding {
  @NonNull
  public final FitWindowFrameLayout root;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView videoBackIcon;

  public FragmentUnpaidMediaBinding(@NonNull FitWindowFrameLayout root, @NonNull TextView hintText,
      @NonNull ImageView videoBackIcon) {
    this.root = root;
    this.hintText = hintText;
    this.videoBackIcon = videoBackIcon;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentUnpaidMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpaidMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_unpaid_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaidMediaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // With just two lookups, id ends as either tv_hint or video_back when a break occurs.
    missingId: {
      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoBackIcon == null) {
        break missingId;
      }

      // The root must be a FitWindowFrameLayout, or this cast throws ClassCastException.
      return new FragmentUnpaidMediaBinding((FitWindowFrameLayout) rootView, hintText, videoBackIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
