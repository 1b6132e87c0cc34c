/*
 * Binds list_state_text_view, rooted at a ListStateTextButtonView, to fields for its empty-hint
 * title, text and image and its network-error text and image. inflate builds the tree, and bind
 * fills the holder only after all five id lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing id. rootView and buttonView hold the same root
 * view.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;
import com.torleren.widget.ListStateTextButtonView;

public final class ListStateTextViewBinding implements ViewBinding {
  @NonNull
  public final ListStateTextButtonView rootView;

  @NonNull
  public final TextView emptyHintText;

  @NonNull
  public final ImageView emptyHintImage;

  /**
   * Looked up third, after emptyHint and emptyHint_hint, so if both emptyHint_hint and
   * emptyHintTitle are missing, only emptyHint_hint is reported.
   */
  @NonNull
  public final TextView emptyHintTitleText;

  @NonNull
  public final TextView networkErrorText;

  @NonNull
  public final ImageView networkErrorImage;

  @NonNull
  public final ListStateTextButtonView buttonView;

  public ListStateTextViewBinding(@NonNull ListStateTextButtonView rootView,
      @NonNull TextView emptyHintText, @NonNull ImageView emptyHintImage,
      @NonNull TextView emptyHintTitleText, @NonNull TextView networkErrorText,
      @NonNull ImageView networkErrorImage, @NonNull ListStateTextButtonView buttonView) {
    this.rootView = rootView;
    this.emptyHintText = emptyHintText;
    this.emptyHintImage = emptyHintImage;
    this.emptyHintTitleText = emptyHintTitleText;
    this.networkErrorText = networkErrorText;
    this.networkErrorImage = networkErrorImage;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public ListStateTextButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStateTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStateTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root itself. This keeps
    // the returned view the layout root that bind expects. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.list_state_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStateTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block exits with break on the first null lookup. id then still holds that view's
    // id, which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.emptyHint;
      TextView emptyHintText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintText == null) {
        break missingId;
      }

      id = R.id.emptyHint_hint;
      ImageView emptyHintImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintImage == null) {
        break missingId;
      }

      id = R.id.emptyHintTitle;
      TextView emptyHintTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintTitleText == null) {
        break missingId;
      }

      id = R.id.networkError;
      TextView networkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorText == null) {
        break missingId;
      }

      id = R.id.networkError_hint;
      ImageView networkErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorImage == null) {
        break missingId;
      }

      // Cast instead of a lookup because the root itself is the button view. A root of another
      // type fails here with ClassCastException.
      ListStateTextButtonView buttonView = (ListStateTextButtonView) rootView;

      return new ListStateTextViewBinding((ListStateTextButtonView) rootView, emptyHintText,
          emptyHintImage, emptyHintTitleText, networkErrorText, networkErrorImage, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
