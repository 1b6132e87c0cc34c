/*
 * Wraps the activity_base_webview_without_toolbar layout: a RelativeLayout root with a
 * webViewPlaceHolder view and a progress bar, and no toolbar lookup at all. inflate inflates the
 * layout and forwards the root to bind. bind checks the two children, placeholder first, and
 * either builds the holder or throws with the missing id's resource name.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class ActivityBaseWebviewWithoutToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View webViewPlaceHolder;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityBaseWebviewWithoutToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull View webViewPlaceHolder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebviewWithoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebviewWithoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the add happens separately. That add
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_webview_without_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebviewWithoutToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.webViewPlaceHolder;
      View webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type fails here
      // even when both children were found.
      return new ActivityBaseWebviewWithoutToolbarBinding((RelativeLayout) rootView,
          webViewPlaceHolder, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
