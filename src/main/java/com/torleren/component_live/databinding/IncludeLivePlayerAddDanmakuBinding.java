/*
 * Binds the add-danmaku layout, a LinearLayout root with one required image child, to a typed
 * field. Inflation hands the root to bind. Bind looks up that single id and either builds the
 * binding or throws a NullPointerException carrying the id's resource name. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class IncludeLivePlayerAddDanmakuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView vipLevel;

  public IncludeLivePlayerAddDanmakuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLivePlayerAddDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLivePlayerAddDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a given parent only supplies layout params, and
    // attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.include_live_player_add_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLivePlayerAddDanmakuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, this is the only id a failure can report.
      id = R.id.iv_vip_level;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though the child
      // was found.
      return new IncludeLivePlayerAddDanmakuBinding((LinearLayout) rootView, vipLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
