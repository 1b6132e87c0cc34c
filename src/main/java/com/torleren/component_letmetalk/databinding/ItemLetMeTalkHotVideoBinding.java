/*
 * Plain view binding for item_let_me_talk_hot_video. inflate creates the layout, and bind looks up
 * five required views by id: a cover image and four text views. bind returns a holder exposing
 * them, or throws naming the first id it cannot find.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_letmetalk.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLetMeTalkHotVideoBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final TextView likeCounter;

  @NonNull
  public final TextView talkerName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topicTitle;

  private ItemLetMeTalkHotVideoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull OutlineClipImageView coverImage, @NonNull TextView likeCounter,
      @NonNull TextView talkerName, @NonNull TextView title, @NonNull TextView topicTitle) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.likeCounter = likeCounter;
    this.talkerName = talkerName;
    this.title = title;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLetMeTalkHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetMeTalkHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind receives the item root
    // itself rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_let_me_talk_hot_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetMeTalkHotVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the last id tried, so leaving the block early reports exactly that view.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_likecounter;
      TextView likeCounter = rootView.findViewById(id);
      if (likeCounter == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = rootView.findViewById(id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_topicTitle;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails.
      return new ItemLetMeTalkHotVideoBinding((ConstraintLayout) rootView, coverImage, likeCounter,
          talkerName, title, topicTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
