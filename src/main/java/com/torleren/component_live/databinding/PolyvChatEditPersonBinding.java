/*
 * Wraps the inflated polyv_chat_edit_person layout, a RelativeLayout holding a GifEditText and an
 * ImageView, so callers reach both children through typed final fields instead of repeated
 * lookups. Instances come from inflate, which builds the view tree and hands it to bind, or from
 * bind alone when the layout already exists, for example as an include inside another layout. bind
 * checks each child and throws before any object is built.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.torleren.component_live.R;

public final class PolyvChatEditPersonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final GifEditText etTalk;

  @NonNull
  public final ImageView ivEmoji;

  public PolyvChatEditPersonBinding(@NonNull RelativeLayout root, @NonNull GifEditText etTalk,
      @NonNull ImageView ivEmoji) {
    this.root = root;
    this.etTalk = etTalk;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PolyvChatEditPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvChatEditPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind receives the layout's own root rather than
    // the parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.polyv_chat_edit_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyvChatEditPersonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_talk;
      GifEditText etTalk = ViewBindings.findChildViewById(rootView, id);
      if (etTalk == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The cast runs only after both children are found. A root that is not a RelativeLayout
      // throws ClassCastException.
      return new PolyvChatEditPersonBinding((RelativeLayout) rootView, etTalk, ivEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
