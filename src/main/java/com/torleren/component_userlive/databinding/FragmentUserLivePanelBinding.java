/*
 * Gives typed access to the views of the fragment_user_live_panel layout and to one bindable
 * RecordState. The static inflate methods create the layout and its binding together, and bind
 * wraps a view that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component on to the overload that takes one. The view fields are fixed
 * once the constructor runs, and a subclass supplies setRecordState.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;

public abstract class FragmentUserLivePanelBinding extends ViewDataBinding {
  /**
   * Nested binding object for the included room-info layout, not a view. Its own views and
   * variables are reached through it.
   */
  @NonNull
  public final IncludeLiveRoomInfoBinding liveRoomInfoBinding;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivGift;
  @NonNull
  public final ImageView ivSendComment;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final LinearLayout llGift;
  @NonNull
  public final ListView lvChatRoom;
  @NonNull
  public final RecyclerView rvUserList;
  @NonNull
  public final RecyclerView rvWelcome;
  @NonNull
  public final TextView tvLiveClose;
  @NonNull
  public final TextView tvNewChat;
  /**
   * Public field behind getRecordState. Assigning it directly skips whatever the subclass's
   * setRecordState does.
   */
  @Bindable
  public RecordState recordState;

  /**
   * Keeps each view the subclass hands in. _localFieldCount tells the base class how many observed
   * local fields it must track.
   */
  public FragmentUserLivePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLiveRoomInfoBinding liveRoomInfoBinding, ImageView ivBg, ImageView ivClose,
      ImageView ivGift, ImageView ivSendComment, ImageView ivShare, LinearLayout llGift,
      ListView lvChatRoom, RecyclerView rvUserList, RecyclerView rvWelcome, TextView tvLiveClose,
      TextView tvNewChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveRoomInfoBinding = liveRoomInfoBinding;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivSendComment = ivSendComment;
    this.ivShare = ivShare;
    this.llGift = llGift;
    this.lvChatRoom = lvChatRoom;
    this.rvUserList = rvUserList;
    this.rvWelcome = rvWelcome;
    this.tvLiveClose = tvLiveClose;
    this.tvNewChat = tvNewChat;
  }

  @NonNull
  public static FragmentUserLivePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserLivePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserLivePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_live_panel and returns the binding created
    // for its root. With attachToParent true, the root is also added to parent.
    return ViewDataBinding.<FragmentUserLivePanelBinding>inflateInternal(inflater,
        R.layout.fragment_user_live_panel, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserLivePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the root comes back detached and gets no
    // layout params from any parent.
    return ViewDataBinding.<FragmentUserLivePanelBinding>inflateInternal(inflater, R.layout.fragment_user_live_panel, null, false, component);
  }

  public static FragmentUserLivePanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserLivePanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for a view built from R.layout.fragment_user_live_panel.
    // The cast narrows that result to this type.
    return (FragmentUserLivePanelBinding)bind(component, view, R.layout.fragment_user_live_panel);
  }

  @Nullable
  public RecordState getRecordState() {
    return recordState;
  }

  /**
   * The subclass decides whether assigning the state also marks anything dirty or schedules a
   * rebind.
   */
  public abstract void setRecordState(@Nullable RecordState recordState);
}
