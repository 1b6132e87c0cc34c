/*
 * Binds the subscribe-wait row layout to typed fields. inflate builds the tree from
 * R.layout.item_main_tab_main_subscribe_wait and hands the root to bind. bind looks up a checkbox,
 * a cover image, a summary text and a title text by id in that order and wraps them with the root
 * ConstraintLayout. The instance only holds final references, so state such as the checkbox's
 * checked value lives in the views themselves.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainTabMainSubscribeWaitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox subscribeCheckBox;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public ItemMainTabMainSubscribeWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox subscribeCheckBox, @NonNull OutlineClipImageView cover,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.subscribeCheckBox = subscribeCheckBox;
    this.cover = cover;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabMainSubscribeWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not computed from any container, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainSubscribeWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_tab_main_subscribe_wait, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainSubscribeWaitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one sets id first, so a break exits with the id that was
    // not found; if cb_subscribe is absent, the message names cb_subscribe and no later lookups
    // run.
    missingId: {
      id = R.id.cb_subscribe;
      CheckBox subscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMainTabMainSubscribeWaitBinding((ConstraintLayout) rootView,
          subscribeCheckBox, cover, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
