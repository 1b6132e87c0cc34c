/*
 * Holds the views of the resolution switch layout: a relative-layout root, a content column, and
 * four text entries for 1080, 480, 720 and the original resolution. Both inflate overloads build
 * the tree and call bind, which resolves the five children in a fixed order and builds the holder
 * only when all of them are present. A missing child ends binding with a NullPointerException
 * whose message carries that child's resource name.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

/**
 * 切换视频的分辨率
 */
public final class FragmentVideoResolutionSwitchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The order here (1080, then 480, then 720) follows the lookup order in bind rather than numeric
   * order, and the constructor expects the same sequence.
   */
  @NonNull
  public final TextView resolution1080Text;

  @NonNull
  public final TextView resolution480Text;

  @NonNull
  public final TextView resolution720Text;

  @NonNull
  public final TextView originalResolutionText;

  public FragmentVideoResolutionSwitchBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout contentLayout, @NonNull TextView resolution1080Text,
      @NonNull TextView resolution480Text, @NonNull TextView resolution720Text,
      @NonNull TextView originalResolutionText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.resolution1080Text = resolution1080Text;
    this.resolution480Text = resolution480Text;
    this.resolution720Text = resolution720Text;
    this.originalResolutionText = originalResolutionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoResolutionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoResolutionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself, which bind needs.
    // A true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_video_resolution_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoResolutionSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: if tv_resolution_480 is absent, the break happens after contentLayout and the 1080
    // entry are found, and id holds tv_resolution_480 for the message.
    missingId: {
      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_resolution_1080;
      TextView resolution1080Text = ViewBindings.findChildViewById(rootView, id);
      if (resolution1080Text == null) {
        break missingId;
      }

      id = R.id.tv_resolution_480;
      TextView resolution480Text = ViewBindings.findChildViewById(rootView, id);
      if (resolution480Text == null) {
        break missingId;
      }

      id = R.id.tv_resolution_720;
      TextView resolution720Text = ViewBindings.findChildViewById(rootView, id);
      if (resolution720Text == null) {
        break missingId;
      }

      id = R.id.tv_resolution_original;
      TextView originalResolutionText = ViewBindings.findChildViewById(rootView, id);
      if (originalResolutionText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; swapping two of the TextViews would still
      // compile but bind the wrong labels.
      return new FragmentVideoResolutionSwitchBinding((RelativeLayout) rootView, contentLayout,
          resolution1080Text, resolution480Text, resolution720Text, originalResolutionText);
    }
    // Uses the root's resources to turn the failed ID into its name, then throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
