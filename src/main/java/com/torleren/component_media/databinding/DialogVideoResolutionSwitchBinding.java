/*
 * Binds the resolution choice dialog: a LinearLayout root holding a cancel text and four
 * resolution texts. inflate creates the layout and passes the root to bind. bind fetches the five
 * texts in the order cancel, 1080, 480, 720, original, and builds the binding only if each is
 * found. When one is missing, the lookups stop and a NullPointerException names that id, so a
 * layout lacking several of them reports only the earliest in that order.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

public final class DialogVideoResolutionSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView resolution1080Text;

  @NonNull
  public final TextView resolution480Text;

  @NonNull
  public final TextView resolution720Text;

  @NonNull
  public final TextView resolutionOriginalText;

  public DialogVideoResolutionSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView resolution1080Text,
      @NonNull TextView resolution480Text, @NonNull TextView resolution720Text,
      @NonNull TextView resolutionOriginalText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.resolution1080Text = resolution1080Text;
    this.resolution480Text = resolution480Text;
    this.resolution720Text = resolution720Text;
    this.resolutionOriginalText = resolutionOriginalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoResolutionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoResolutionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_resolution_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoResolutionSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so after a break id names the failing view. For
    // example, a layout with tv_resolution_480 but no tv_resolution_1080 stops at the second step
    // and reports tv_resolution_1080 without checking 480.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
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
      TextView resolutionOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionOriginalText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException even
      // once all five texts were found.
      return new DialogVideoResolutionSwitchBinding((LinearLayout) rootView, cancelText,
          resolution1080Text, resolution480Text, resolution720Text, resolutionOriginalText);
    }
    // getResourceName gives the full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
