/*
 * Binds the item_live_speech_detail_talker_video layout: a ConstraintLayout root holding an
 * OutlineClipImageView and two TextViews, found under the root by id. inflate creates the view and
 * calls bind, which looks the children up in a fixed order and throws at the first one missing
 * with its resource name. Lookups stop at that first miss, so only one missing view is reported
 * per call.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveSpeechDetailTalkerVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by id iv_cover; bind casts it to OutlineClipImageView, so the layout must declare that
   * type for this id.
   */
  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  public ItemLiveSpeechDetailTalkerVideoBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_live_speech_detail_talker_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // id is assigned ahead of each lookup; if iv_cover is found but tv_duration is not, the
      // break leaves id as R.id.tv_duration and tv_title is skipped.
      id = R.id.iv_cover;
      // The generic lookup casts to OutlineClipImageView, so a view of another type with this id
      // throws ClassCastException.
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all three views are found; the root must be a ConstraintLayout for the
      // cast.
      return new ItemLiveSpeechDetailTalkerVideoBinding((ConstraintLayout) rootView, ivCover,
          tvDuration, tvTitle);
    }
    // Converts the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
