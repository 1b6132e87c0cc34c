/*
 * Binds the float_video_polyv_living layout, a CardView root containing a state text, a
 * PolyvCloudClassVideoView and a plain view. inflate creates the tree and passes it to bind, which
 * checks the three children in order. bind throws a NullPointerException naming the first missing
 * id, otherwise returns a binding holding all three.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.torleren.component_live.R;

public final class FloatVideoPolyvLivingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final PolyvCloudClassVideoView videoView;

  @NonNull
  public final View blackView;

  public FloatVideoPolyvLivingBinding(@NonNull CardView rootView,
      @NonNull TextView stateText, @NonNull PolyvCloudClassVideoView videoView,
      @NonNull View blackView) {
    this.rootView = rootView;
    this.stateText = stateText;
    this.videoView = videoView;
    this.blackView = blackView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatVideoPolyvLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatVideoPolyvLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the CardView root; when requested it is
    // added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.float_video_polyv_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatVideoPolyvLivingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.video_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The generic lookup result is cast on assignment, so a view with this id but of another
      // class fails here with ClassCastException rather than through the missing-id path.
      id = R.id.video_view;
      PolyvCloudClassVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_black;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      // The root is cast only after all three children were found.
      return new FloatVideoPolyvLivingBinding((CardView) rootView, stateText, videoView,
          blackView);
    }
    // Maps the failed id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
