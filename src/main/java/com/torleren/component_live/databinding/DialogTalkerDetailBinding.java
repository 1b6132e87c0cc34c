/*
 * Binds the dialog_talker_detail layout: a RelativeLayout root holding a back icon, a title, a
 * title bar, a placeholder view and a progress bar. The two inflate methods create the tree and
 * delegate to bind. bind checks the five children in a fixed order and builds the binding only
 * when all exist; otherwise it throws with the resource name of the first missing id. Every field
 * is final and non-null once bind returns.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class DialogTalkerDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Performs no checks; bind is the route that guarantees each argument is a real view from the
   * same tree.
   */
  public DialogTalkerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView titleText, @NonNull LinearLayout titleBar,
      @NonNull View placeholder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root rather than parent, which is what bind
    // expects; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_talker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before every lookup so the shared error path after the block reports exactly
      // the lookup that failed; for example, a missing titleBar is reported even though iv_back
      // and title were found.
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webViewPlaceHolder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type is only detected after all five
      // children were found.
      return new DialogTalkerDetailBinding((RelativeLayout) rootView, backIcon, titleText,
          titleBar, placeholder, progressBar);
    }
    // Converts the failed id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
