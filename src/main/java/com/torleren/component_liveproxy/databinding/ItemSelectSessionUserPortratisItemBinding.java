/*
 * Wraps a layout whose root is itself an OutlineClipImageView, so the binding has no child lookups
 * and exposes only that root. inflate creates the view and bind casts it, with no missing-id
 * reporting because there are no ids to check.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSelectSessionUserPortratisItemBinding implements ViewBinding {
  @NonNull
  public final OutlineClipImageView root;

  public ItemSelectSessionUserPortratisItemBinding(@NonNull OutlineClipImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public OutlineClipImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectSessionUserPortratisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSessionUserPortratisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_session_user_portratis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSessionUserPortratisItemBinding bind(@NonNull View rootView) {
    // This check throws even though the parameter is annotated NonNull, giving the message
    // "rootView" for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the view is not an OutlineClipImageView, for
    // example a root from another layout.
    return new ItemSelectSessionUserPortratisItemBinding((OutlineClipImageView) rootView);
  }
}
