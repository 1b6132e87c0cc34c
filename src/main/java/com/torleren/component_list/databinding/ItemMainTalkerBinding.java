/*
 * Binds the talker row layout to typed fields. inflate builds the tree from
 * R.layout.item_main_talker and passes the root to bind. bind resolves a rounded avatar image and
 * three text views (new label, summary, name) by id and wraps them with the root ConstraintLayout.
 * Field names differ from their ids, for example avatar comes from iv_header and newLabel from
 * tv_new, so renaming an id means changing its lookup here, not the field.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemMainTalkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView talkerName;

  public ItemMainTalkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView newLabel, @NonNull TextView summary,
      @NonNull TextView talkerName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.newLabel = newLabel;
    this.summary = summary;
    this.talkerName = talkerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params during inflation, but the root is attached
    // by addView only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_main_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTalkerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just searched; a row missing
    // tv_talkerName gets past the first three checks and then reports tv_talkerName.
    missingId: {
      id = R.id.iv_header;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMainTalkerBinding((ConstraintLayout) rootView, avatar, newLabel, summary,
          talkerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
