/*
 * Gives typed access to the item_live_detail_prologue_extra_user_icon layout, whose only view is
 * an OutlineClipImageView root. inflate creates it and passes it to bind, which checks for null
 * and casts; there are no child lookups.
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

public final class ItemLiveDetailPrologueExtraUserIconBinding implements ViewBinding {
  /**
   * The only field; getRoot returns it with its OutlineClipImageView type instead of a plain View.
   */
  @NonNull
  public final OutlineClipImageView root;

  public ItemLiveDetailPrologueExtraUserIconBinding(@NonNull OutlineClipImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public OutlineClipImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveDetailPrologueExtraUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDetailPrologueExtraUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; with attachToParent true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_live_detail_prologue_extra_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDetailPrologueExtraUserIconBinding bind(@NonNull View rootView) {
    // Fails with the parameter name on null; a non-null view of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLiveDetailPrologueExtraUserIconBinding((OutlineClipImageView) rootView);
  }
}
