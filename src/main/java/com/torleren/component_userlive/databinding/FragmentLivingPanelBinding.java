/*
 * Declares the views of the living panel fragment, the included live room info binding and two
 * bindable inputs: the room info and the recording state. The concrete subclass turns these inputs
 * into the title text, the beauty and camera toggles and the panel arrow. It also writes toggle
 * changes back into the recording state. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_living_panel layout.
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

import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;
import com.torleren.widget.CheckableImageButton;

public abstract class FragmentLivingPanelBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLiveRoomInfoBinding includeLiveRoomInfo;

  @NonNull
  public final CheckableImageButton beautyToggle;

  @NonNull
  public final ImageView panelArrow;

  @NonNull
  public final CheckableImageButton cameraSwitchButton;

  @NonNull
  public final ImageView ivClose;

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
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNewChat;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public LiveRoomInfo mLiveRoomInfo;

  /**
   * This holds the value last passed to setRecordState, and the subclass also observes it for
   * property changes.
   */
  @Bindable
  public RecordState mRecordState;

  /**
   * Each view argument is stored in its field as it is. The subclass passes a local field count of
   * 3, one for each object it observes.
   */
  public FragmentLivingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLiveRoomInfoBinding includeLiveRoomInfo, CheckableImageButton beautyToggle,
      ImageView panelArrow, CheckableImageButton cameraSwitchButton, ImageView ivClose,
      ImageView ivSendComment, ImageView ivShare, LinearLayout llGift, ListView lvChatRoom,
      RecyclerView rvUserList, RecyclerView rvWelcome, TextView tvInfo, TextView tvNewChat,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLiveRoomInfo = includeLiveRoomInfo;
    this.beautyToggle = beautyToggle;
    this.panelArrow = panelArrow;
    this.cameraSwitchButton = cameraSwitchButton;
    this.ivClose = ivClose;
    this.ivSendComment = ivSendComment;
    this.ivShare = ivShare;
    this.llGift = llGift;
    this.lvChatRoom = lvChatRoom;
    this.rvUserList = rvUserList;
    this.rvWelcome = rvWelcome;
    this.tvInfo = tvInfo;
    this.tvNewChat = tvNewChat;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation marks the room info dirty and requests a rebind. The title text and its
   * visibility are derived from the topic title on the next binding pass.
   */
  public abstract void setLiveRoomInfo(@Nullable LiveRoomInfo liveRoomInfo);

  @Nullable
  public LiveRoomInfo getLiveRoomInfo() {
    return mLiveRoomInfo;
  }

  /**
   * The implementation registers the state for observation before storing it. Later property
   * changes inside the state therefore refresh the toggles and arrow without calling this setter
   * again.
   */
  public abstract void setRecordState(@Nullable RecordState recordState);

  @Nullable
  public RecordState getRecordState() {
    return mRecordState;
  }

  @NonNull
  public static FragmentLivingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root.
    return ViewDataBinding.<FragmentLivingPanelBinding>inflateInternal(inflater, R.layout.fragment_living_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add binding.getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentLivingPanelBinding>inflateInternal(inflater, R.layout.fragment_living_panel, null, false, component);
  }

  public static FragmentLivingPanelBinding bind(@NonNull View view) {
    // This binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivingPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_living_panel layout.
    return (FragmentLivingPanelBinding)bind(component, view, R.layout.fragment_living_panel);
  }
}
