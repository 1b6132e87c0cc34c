/*
 * Wraps a layout whose root view is itself a RecyclerView and exposes it both as the root and as
 * speechList. The inflate overloads build the view tree and hand it to bind, which does the cast.
 * bind performs no child lookups, so a root of any other type fails with ClassCastException.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemNewVipSpeechBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView speechList;

  public ItemNewVipSpeechBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView speechList) {
    this.rootView = rootView;
    this.speechList = speechList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVipSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_vip_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipSpeechBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done here: the list is the root, so rootView and speechList refer to the
    // same object.
    RecyclerView speechList = (RecyclerView)rootView;

    return new ItemNewVipSpeechBinding((RecyclerView)rootView, speechList);
  }
}
