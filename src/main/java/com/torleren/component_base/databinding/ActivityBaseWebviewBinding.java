/*
 * Wraps the activity_base_webview layout, giving typed access to a toolbar, a progress bar and a
 * webViewPlaceHolder view kept as a plain View. The inflate overloads inflate the layout and pass
 * the root to bind. bind checks the three children in order and either builds the holder or
 * throws, naming the first id it could not find. The root must be a LinearLayout, because bind
 * casts it to one.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class ActivityBaseWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so whatever class the layout puts at webViewPlaceHolder is accepted.
   */
  @NonNull
  public final View webViewPlaceHolder;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityBaseWebviewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull View webViewPlaceHolder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while the add is done separately. With attachToParent true, the addView call below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Worked example: if toolbar and webView_progressBar are both absent, the toolbar check breaks
    // out first. id stays R.id.toolbar, and the message ends with that id's resource name, in the
    // form package:id/toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      return new ActivityBaseWebviewBinding((LinearLayout) rootView, toolbar, webViewPlaceHolder,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
