/*
 * Wraps a layout whose root view is itself a rounded image view and which has no data variables;
 * both inflate paths build the view and then pass it to bind, which casts it.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_userlive.R;

public final class ItemLiveRoomUserBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  private ItemLiveRoomUserBinding(@NonNull RoundedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the new view rather than the parent;
    // the view is added to the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomUserBinding bind(@NonNull View rootView) {
    // A null view throws here, and a view that is not a RoundedImageView throws ClassCastException
    // on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLiveRoomUserBinding((RoundedImageView) rootView);
  }
}
