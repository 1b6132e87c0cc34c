/*
 * Holds typed references to the close button, title, web view placeholder and progress bar of the
 * lesson article dialog layout. inflate builds R.layout.dialog_lesson_article and passes its
 * RelativeLayout top view to bind. bind finds the four views by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class DialogLessonArticleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  /**
   * Found under id webViewPlaceHolder and typed as a plain View, so only View methods are
   * available on it.
   */
  @NonNull
  public final View webViewPlaceholder;

  /**
   * Found under id webView_progressBar.
   */
  @NonNull
  public final ProgressBar webProgressBar;

  public DialogLessonArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView title, @NonNull View webViewPlaceholder,
      @NonNull ProgressBar webProgressBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.webViewPlaceholder = webViewPlaceholder;
    this.webProgressBar = webProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog root itself, not parent, so bind
    // searches and casts the right view.
    View root = inflater.inflate(R.layout.dialog_lesson_article, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonArticleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Every lookup stores its id first, so a null result breaks out with id naming the missing
    // view.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id is spelled webViewPlaceHolder while the field is webViewPlaceholder. The id must
      // match the layout exactly, whatever the field is called.
      id = R.id.webViewPlaceHolder;
      View webViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout; any other root type throws ClassCastException.
      return new DialogLessonArticleBinding((RelativeLayout) rootView, closeButton, title,
          webViewPlaceholder, webProgressBar);
    }
    // Builds the message from the failing id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
