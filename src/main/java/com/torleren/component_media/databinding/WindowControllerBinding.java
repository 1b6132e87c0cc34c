/*
 * Binds the window_controller layout into an existing parent. inflate attaches the layout's views
 * to parent and then binds parent itself, so the binding's root is the caller's container, not a
 * new view. bind needs the close and enter image views under the given root. It throws a
 * NullPointerException naming the first one that is absent.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

public final class WindowControllerBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever view it was given, which after inflate is the
   * parent.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView enterButton;

  public WindowControllerBinding(@NonNull View root, @NonNull ImageView closeButton,
      @NonNull ImageView enterButton) {
    this.root = root;
    this.closeButton = closeButton;
    this.enterButton = enterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WindowControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" instead of failing later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // so the lookups must run on parent.
    inflater.inflate(R.layout.window_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static WindowControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.windowController_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.windowController_enter;
      ImageView enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      return new WindowControllerBinding(rootView, closeButton, enterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
