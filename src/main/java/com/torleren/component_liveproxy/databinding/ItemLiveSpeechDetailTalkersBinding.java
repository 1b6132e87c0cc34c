/*
 * Wraps the talker item layout so callers get typed handles to its root, six cover images, a more
 * icon and two text views without repeated lookups. Either inflate overload creates the layout and
 * hands the view to bind, which resolves every child once and builds an immutable holder. bind can
 * also be called directly on a view already inflated from the same layout. A failed lookup ends
 * bind with an exception naming the first missing id, so a partly filled instance is never built.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the views of
 * one inflated layout.
 */
public final class ItemLiveSpeechDetailTalkersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover0;

  @NonNull
  public final OutlineClipImageView cover1;

  @NonNull
  public final OutlineClipImageView cover2;

  @NonNull
  public final OutlineClipImageView cover3;

  @NonNull
  public final OutlineClipImageView cover4;

  @NonNull
  public final OutlineClipImageView cover5;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView briefSummary;

  @NonNull
  public final TextView name;

  public ItemLiveSpeechDetailTalkersBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover0, @NonNull OutlineClipImageView cover1,
      @NonNull OutlineClipImageView cover2, @NonNull OutlineClipImageView cover3,
      @NonNull OutlineClipImageView cover4, @NonNull OutlineClipImageView cover5,
      @NonNull ImageView more, @NonNull TextView briefSummary, @NonNull TextView name) {
    this.root = root;
    this.cover0 = cover0;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.cover4 = cover4;
    this.cover5 = cover5;
    this.more = more;
    this.briefSummary = briefSummary;
    this.name = name;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which is the view to add to a
   * parent or hand to a list adapter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout params until
   * something adds it.
   */
  @NonNull
  public static ItemLiveSpeechDetailTalkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; the add happens below only when asked.
    View root = inflater.inflate(R.layout.item_live_speech_detail_talkers, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkersBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in a fixed order, and each one sets id first, so a break leaves id equal to the
    // missing view; for example, if iv_cover2 is absent, cover0 and cover1 are found, id holds
    // iv_cover2 and the message names it.
    missingId: {
      id = R.id.iv_cover0;
      OutlineClipImageView cover0 = ViewBindings.findChildViewById(rootView, id);
      if (cover0 == null) {
        break missingId;
      }

      id = R.id.iv_cover1;
      OutlineClipImageView cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      OutlineClipImageView cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      OutlineClipImageView cover3 = ViewBindings.findChildViewById(rootView, id);
      if (cover3 == null) {
        break missingId;
      }

      id = R.id.iv_cover4;
      OutlineClipImageView cover4 = ViewBindings.findChildViewById(rootView, id);
      if (cover4 == null) {
        break missingId;
      }

      id = R.id.iv_cover5;
      OutlineClipImageView cover5 = ViewBindings.findChildViewById(rootView, id);
      if (cover5 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_briefSummary;
      TextView briefSummary = ViewBindings.findChildViewById(rootView, id);
      if (briefSummary == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as a view
      // from another layout.
      return new ItemLiveSpeechDetailTalkersBinding((ConstraintLayout) rootView, cover0, cover1,
          cover2, cover3, cover4, cover5, more, briefSummary, name);
    }
    // getResourceName turns the numeric id into a readable package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
