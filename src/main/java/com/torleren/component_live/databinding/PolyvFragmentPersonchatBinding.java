/*
 * Holds typed references to the views of the polyv_fragment_personchat layout: a chat message
 * list, bottom containers, a panel of upgrade texts, a progress bar, several text views, and the
 * nested input row bound through PolyvChatEditPersonBinding. inflate creates the tree and hands it
 * to bind. bind looks up each required child in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. The nested binding is created from
 * the included view during that same pass, so its own checks run before the lookups that follow
 * it.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.commonui.widget.PolyvChatRecyclerView;
import com.easefun.polyv.commonui.widget.PolyvPressedHalfBgView;
import com.torleren.component_live.R;

public final class PolyvFragmentPersonchatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final PolyvChatRecyclerView chatMessageList;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * A binding over the included input row rather than a raw View, so its children are reached
   * through it, for example chatEditPerson.etTalk.
   */
  @NonNull
  public final PolyvChatEditPersonBinding chatEditPerson;

  /**
   * Kept as a plain View with no nested binding, so any children inside it must be found by hand.
   */
  @NonNull
  public final View emoListLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llUpVip;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final TextView tvLiveEnd;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final PolyvPressedHalfBgView tvUnread;

  @NonNull
  public final TextView tvUpSummary;

  @NonNull
  public final TextView tvUpTitle;

  @NonNull
  public final TextView tvUpVip;

  /**
   * Stores every reference as given, with no checks. Code other than bind that calls this
   * constructor must supply each view itself.
   */
  public PolyvFragmentPersonchatBinding(@NonNull RelativeLayout root,
      @NonNull PolyvChatRecyclerView chatMessageList, @NonNull FrameLayout flBottom,
      @NonNull PolyvChatEditPersonBinding chatEditPerson, @NonNull View emoListLayout,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llUpVip, @NonNull ProgressBar pbWait,
      @NonNull TextView tvLiveEnd, @NonNull TextView tvRights,
      @NonNull PolyvPressedHalfBgView tvUnread, @NonNull TextView tvUpSummary,
      @NonNull TextView tvUpTitle, @NonNull TextView tvUpVip) {
    this.root = root;
    this.chatMessageList = chatMessageList;
    this.flBottom = flBottom;
    this.chatEditPerson = chatEditPerson;
    this.emoListLayout = emoListLayout;
    this.llBottom = llBottom;
    this.llUpVip = llUpVip;
    this.pbWait = pbWait;
    this.tvLiveEnd = tvLiveEnd;
    this.tvRights = tvRights;
    this.tvUnread = tvUnread;
    this.tvUpSummary = tvUpSummary;
    this.tvUpTitle = tvUpTitle;
    this.tvUpVip = tvUpVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PolyvFragmentPersonchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvFragmentPersonchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers the actual
    // add. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.polyv_fragment_personchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyvFragmentPersonchatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id last tried, so after a break it names the view that was null. The
    // order below decides which id is reported when several views are missing.
    missingId: {
      id = R.id.chat_message_list;
      PolyvChatRecyclerView chatMessageList = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageList == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ic_chat_edit_person;
      View icChatEditPerson = ViewBindings.findChildViewById(rootView, id);
      if (icChatEditPerson == null) {
        break missingId;
      }
      // If the included row lacks et_talk or iv_emoji, this inner bind throws with that id before
      // ic_chat_emo_list_layout or any later view is checked.
      PolyvChatEditPersonBinding chatEditPerson = PolyvChatEditPersonBinding.bind(icChatEditPerson);

      id = R.id.ic_chat_emo_list_layout;
      View emoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emoListLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_upVip;
      LinearLayout llUpVip = ViewBindings.findChildViewById(rootView, id);
      if (llUpVip == null) {
        break missingId;
      }

      id = R.id.pb_wait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.tv_liveEnd;
      TextView tvLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnd == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = ViewBindings.findChildViewById(rootView, id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      PolyvPressedHalfBgView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_upSummary;
      TextView tvUpSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvUpSummary == null) {
        break missingId;
      }

      id = R.id.tv_upTitle;
      TextView tvUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_upVip;
      TextView tvUpVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVip == null) {
        break missingId;
      }

      // All fourteen references are ready here. The root cast can still throw ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new PolyvFragmentPersonchatBinding((RelativeLayout) rootView, chatMessageList, flBottom,
          chatEditPerson, emoListLayout, llBottom, llUpVip, pbWait, tvLiveEnd, tvRights, tvUnread,
          tvUpSummary, tvUpTitle, tvUpVip);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing pb_wait is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
