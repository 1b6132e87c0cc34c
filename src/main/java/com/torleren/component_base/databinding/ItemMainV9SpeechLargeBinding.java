/*
 * Binds the item_main_v9_speech_large layout: a ConstraintLayout root holding a cover image, a
 * RecyclerView, a LinearLayout and two title text views. inflate builds the view tree and hands
 * its root to bind. bind looks up the five children in a fixed order and builds the binding only
 * when all five are present. Otherwise it throws, naming the first id that was not found.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_base.R;

public final class ItemMainV9SpeechLargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * This field is bound from the view whose id is tag, so the field name and the id differ.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSession;

  /**
   * The constructor only stores the references and performs no checks. Presence of each view is
   * enforced in bind.
   */
  public ItemMainV9SpeechLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull RecyclerView rvContent,
      @NonNull LinearLayout tagLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSession) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rvContent = rvContent;
    this.tagLayout = tagLayout;
    this.tvTitle = tvTitle;
    this.tvTitleSession = tvTitleSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9SpeechLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9SpeechLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_main_v9_speech_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9SpeechLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Each lookup sets id before searching, so when the block is left by break, id names the view
    // that failed. The order is iv_cover, rv_content, tag, tv_title, tv_titleSession: if
    // rv_content and tv_title were both absent, rv_content is reported.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById's result is cast to the declared type at this assignment, so a view with
      // this id of another class throws ClassCastException rather than reaching the missing-view
      // path.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The id here is tag, not tag_layout; renaming it in the layout requires changing this line.
      id = R.id.tag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleSession;
      TextView tvTitleSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSession == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout.
      return new ItemMainV9SpeechLargeBinding((ConstraintLayout) rootView, ivCover, rvContent,
          tagLayout, tvTitle, tvTitleSession);
    }
    // This line is reached only via break; it turns the recorded id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
