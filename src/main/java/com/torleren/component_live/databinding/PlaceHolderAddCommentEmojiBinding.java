/*
 * Binds the emoji comment placeholder layout under a ConstraintLayout root. Its children are an
 * input text view, keyboard and level images, an inner ConstraintLayout holding the input, and a
 * send text view. The inflate overloads produce the root and pass it to bind, which looks up the
 * five children in a fixed order. It builds the binding only when all five exist; otherwise it
 * throws a NullPointerException with the first missing id's resource name.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class PlaceHolderAddCommentEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a TextView, so any TextView subclass carrying the ed_input id binds here.
   */
  @NonNull
  public final TextView input;

  @NonNull
  public final ImageView keyboard;

  @NonNull
  public final ImageView vipLevel;

  /**
   * A separate child found by its own id, distinct from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView send;

  public PlaceHolderAddCommentEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView input, @NonNull ImageView keyboard, @NonNull ImageView vipLevel,
      @NonNull ConstraintLayout inputLayout, @NonNull TextView send) {
    this.rootView = rootView;
    this.input = input;
    this.keyboard = keyboard;
    this.vipLevel = vipLevel;
    this.inputLayout = inputLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderAddCommentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderAddCommentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the root is attached afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.place_holder_add_comment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderAddCommentEmojiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ed_input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Lookups go input, keyboard, level image, input layout, send; if keyboard and send are both
      // missing, the keyboard id is reported.
      id = R.id.iv_keyboard;
      ImageView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      id = R.id.ll_input;
      // A view with this id that is not a ConstraintLayout throws ClassCastException at this
      // assignment instead of the missing-view exception.
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails here
      // rather than earlier.
      return new PlaceHolderAddCommentEmojiBinding((ConstraintLayout) rootView, input, keyboard,
          vipLevel, inputLayout, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
