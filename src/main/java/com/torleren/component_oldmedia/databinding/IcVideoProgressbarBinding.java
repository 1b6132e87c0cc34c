/*
 * View binding for the ic_video_progressbar layout, whose root must be a LinearLayout containing a
 * TextView with id tv_waitPlay. Both inflate methods inflate the layout and hand the result to
 * bind, which looks up and checks the child.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_oldmedia.R;

/**
 * A view binding class for the <code>ic_video_progressbar</code> layout resource file.
 */
public final class IcVideoProgressbarBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView tvWaitPlay;

  private IcVideoProgressbarBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvWaitPlay) {
    this.rootLayout = rootLayout;
    this.tvWaitPlay = tvWaitPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IcVideoProgressbarBinding bind(@NonNull View rootView) {

    int id;
    // The labelled block lets a failed lookup break out while id still holds the id that was being
    // searched for, so the error can name it.
    missingId: {
      id = R.id.tv_waitPlay;
      TextView tvWaitPlay = rootView.findViewById(id);
      if (tvWaitPlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new IcVideoProgressbarBinding((LinearLayout) rootView, tvWaitPlay);
    }
    // getResourceName turns the numeric id into a readable name that ends in "id/tv_waitPlay" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IcVideoProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static IcVideoProgressbarBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added manually afterwards. Passing
    // attachToParent true therefore requires a non-null group.
    View view = inflater.inflate(R.layout.ic_video_progressbar, group, false);
    if (attachToParent) {
      group.addView(view);
    }
    return bind(view);
  }
}
