/*
 * Holds typed references to the root frame and four children of the player-state layout, so
 * callers reach the play and progress icons, the loading row and the state text without repeated
 * lookups. Both inflate overloads end in bind, which resolves every child by ID under the root and
 * either builds the holder or throws, naming the first absent ID. The fields are final and set
 * once in the constructor, so a holder stays tied to the one view tree it was bound from.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

/**
 * 播放器状态视图
 */
public final class FragmentAccessoryPlayerStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView stateText;

  public FragmentAccessoryPlayerStateBinding(@NonNull FrameLayout root, @NonNull ImageView playIcon,
      @NonNull ImageView progressIcon, @NonNull LinearLayout loadingLayout,
      @NonNull TextView stateText) {
    this.root = root;
    this.playIcon = playIcon;
    this.progressIcon = progressIcon;
    this.loadingLayout = loadingLayout;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccessoryPlayerStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryPlayerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the check below, and when attachToParent is true the parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_accessory_player_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryPlayerStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves this labeled block with id still holding the ID that failed, which the
    // code after the block turns into a readable resource name.
    missingId: {
      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a FrameLayout.
      return new FragmentAccessoryPlayerStateBinding((FrameLayout) rootView, playIcon,
          progressIcon, loadingLayout, stateText);
    }
    // getResourceName yields the package:type/entry form, so the message names the layout ID
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
