/*
 * Binds list_state_button_view, whose root is a ListStateButtonView, exposing its empty-hint and
 * network-error text and image children. inflate creates the views and hands the root to bind,
 * which finds the four children by id in order and builds the holder, or throws naming the first
 * id not found. The root view is exposed twice, as rootView and as buttonView.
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
import com.torleren.widget.ListStateButtonView;

public final class ListStateButtonViewBinding implements ViewBinding {
  @NonNull
  public final ListStateButtonView rootView;

  @NonNull
  public final TextView emptyHintText;

  @NonNull
  public final ImageView emptyHintImage;

  @NonNull
  public final TextView networkErrorText;

  @NonNull
  public final ImageView networkErrorImage;

  /**
   * Same object as rootView: bind casts the root once more instead of searching for it by id.
   */
  @NonNull
  public final ListStateButtonView buttonView;

  public ListStateButtonViewBinding(@NonNull ListStateButtonView rootView,
      @NonNull TextView emptyHintText, @NonNull ImageView emptyHintImage,
      @NonNull TextView networkErrorText, @NonNull ImageView networkErrorImage,
      @NonNull ListStateButtonView buttonView) {
    this.rootView = rootView;
    this.emptyHintText = emptyHintText;
    this.emptyHintImage = emptyHintImage;
    this.networkErrorText = networkErrorText;
    this.networkErrorImage = networkErrorImage;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public ListStateButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStateButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStateButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. Adding the root to parent happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_state_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStateButtonViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup stores its id first, so on a break the id is the first missing one. For
    // example, with emptyHint present but emptyHint_hint absent, the message names emptyHint_hint.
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

      // The root has no lookup of its own. findChildViewById searches below rootView, so the root
      // is reached by casting, which throws ClassCastException if the layout root is another type.
      ListStateButtonView buttonView = (ListStateButtonView) rootView;

      return new ListStateButtonViewBinding((ListStateButtonView) rootView, emptyHintText,
          emptyHintImage, networkErrorText, networkErrorImage, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
