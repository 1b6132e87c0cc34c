/*
 * Wraps a list-item layout so its cover image, nested RecyclerView, tag row and two text views are
 * reached through typed fields instead of repeated lookups. The inflate overloads inflate the
 * layout detached, attach it to the parent only if asked, and then pass the root to bind. bind
 * looks up each required child in a fixed order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.torleren.component_list.databinding;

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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveSpeechesNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final RecyclerView contents;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSession;

  private ItemLiveSpeechesNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView cover, @NonNull RecyclerView contents,
      @NonNull LinearLayout tags, @NonNull TextView title, @NonNull TextView titleSession) {
    this.rootView = rootView;
    this.cover = cover;
    this.contents = contents;
    this.tags = tags;
    this.title = title;
    this.titleSession = titleSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSpeechesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpeechesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, but it is still given the parent so the root
    // gets layout params generated from it. If attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_live_speeches_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpeechesNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that was being searched. Only a complete set of views reaches the return
    // inside the block.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = (OutlineClipImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView contents = (RecyclerView) rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.tag;
      LinearLayout tags = (LinearLayout) rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_titleSession;
      TextView titleSession = (TextView) rootView.findViewById(id);
      if (titleSession == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child lookup has succeeded.
      return new ItemLiveSpeechesNewBinding((ConstraintLayout) rootView, cover, contents, tags,
          title, titleSession);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
