/*
 * Binds the item_main_v9_speech_large layout: a ConstraintLayout root with a rounded cover image,
 * a RecyclerView, a LinearLayout and two text views. Each inflate overload produces the root and
 * passes it to bind, which resolves five children in a fixed order. Any absent child stops binding
 * with an exception naming its id, so fields are set only when all five exist.
 */
package com.torleren.component_main.databinding;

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
import com.torleren.component_main.R;

public final class ItemMainV9SpeechLargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Bound from R.id.tag, a shorter id than the field name; bind looks it up by that id.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSession;

  /**
   * Arguments are stored unchecked; bind is the method that ensures none of them is null.
   */
  public ItemMainV9SpeechLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull RecyclerView rvContent,
      @NonNull LinearLayout tagLayout, @NonNull TextView tvTitle, @NonNull TextView tvTitleSession) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9SpeechLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added explicitly. Passing a parent still
    // lets the root's layout_ attributes become layout params, and attachToParent true requires
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.item_main_v9_speech_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9SpeechLargeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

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

      // Last lookup. If only tv_titleSession is missing, the four earlier views are found and then
      // discarded, and the message names tv_titleSession.
      id = R.id.tv_titleSession;
      TextView tvTitleSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSession == null) {
        break missingId;
      }

      return new ItemMainV9SpeechLargeBinding((ConstraintLayout) rootView, ivCover, rvContent,
          tagLayout, tvTitle, tvTitleSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
