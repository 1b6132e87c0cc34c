/*
 * View binding for the ijk_video_player layout: a FrameLayout root holding an IjkVideoWrapperView
 * with id video_view. The inflate paths inflate the layout and then call bind, which finds the
 * player view or throws naming the missing id.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_oldmedia.R;
import com.torleren.widget.video2.IjkVideoWrapperView;

/**
 * A view binding class for the <code>ijk_video_player</code> layout resource file.
 */
public final class IjkVideoPlayerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * videoView is the player view found under R.id.video_view. Its type comes from the video2
   * widget package, not the video package used elsewhere in this module.
   */
  @NonNull
  public final IjkVideoWrapperView videoView;

  private IjkVideoPlayerBinding(@NonNull FrameLayout rootLayout,
      @NonNull IjkVideoWrapperView videoView) {
    this.rootLayout = rootLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IjkVideoPlayerBinding bind(@NonNull View rootView) {

    int id;
    // If findViewById finds no view, control breaks to the code after the block with id still set
    // to video_view, and the thrown message names that id.
    missingId: {
      id = R.id.video_view;
      IjkVideoWrapperView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new IjkVideoPlayerBinding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IjkVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static IjkVideoPlayerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // Inflation never attaches to group directly, and addView is called only when attachToParent
    // is true. In that case a null group causes a NullPointerException.
    View view = inflater.inflate(R.layout.ijk_video_player, group, false);
    if (attachToParent) {
      group.addView(view);
    }
    return bind(view);
  }
}
