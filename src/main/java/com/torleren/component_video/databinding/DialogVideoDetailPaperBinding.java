/*
 * Binds the paper dialog layout to typed fields: a FrameLayout root that holds a close floating
 * action button, a placeholder view and a progress bar. Both inflate overloads end in bind, which
 * checks the three children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleren.component_video.R;

public final class DialogVideoDetailPaperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabClose;

  /**
   * Typed as plain View, so this field offers no widget-specific methods; callers needing more
   * must cast.
   */
  @NonNull
  public final View webViewPlaceHolder;

  @NonNull
  public final ProgressBar webViewProgressBar;

  public DialogVideoDetailPaperBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabClose, @NonNull View webViewPlaceHolder,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.fabClose = fabClose;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDetailPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDetailPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_detail_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDetailPaperBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view not found: fab_close is
    // checked first, then webViewPlaceHolder, then webView_progressBar.
    missingId: {
      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.webViewPlaceHolder;
      View webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout's top view is not a FrameLayout.
      return new DialogVideoDetailPaperBinding((FrameLayout) rootView, fabClose, webViewPlaceHolder,
          webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
