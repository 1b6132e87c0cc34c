/*
 * Holds typed references to the views of the cloud-class player layout, so callers reach them
 * without repeated ID lookups. Both inflate overloads end in bind, and a caller that already has
 * an inflated root can call bind directly. bind looks up each required view by ID in a fixed order
 * and builds the binding only when every lookup succeeds. If a lookup fails, it throws with the
 * resource name of the first ID that was not found. All fields are final and set once by the
 * constructor.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.cloudclassdemo.watch.player.live.widget.PolyvTeacherInfoLayout;
import com.easefun.polyv.commonui.widget.PolyvAnswerView;
import com.easefun.polyv.commonui.widget.PolyvTouchContainerView;
import com.torleren.lib_polyvplayer.R;

public final class FragmentCloudClassPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PolyvAnswerView answerLayout;

  @NonNull
  public final View chatContainerLayout;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * A ViewStub is replaced in its parent when it is inflated, so after inflation this reference no
   * longer points to a view in the tree.
   */
  @NonNull
  public final ViewStub polyvLinkMicStub;

  @NonNull
  public final ViewStub polyvNormalLiveLinkMicStub;

  @NonNull
  public final PolyvTeacherInfoLayout teacherInfoLayout;

  /**
   * Not a separate child: bind passes the root view itself here, so this is always the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PolyvTouchContainerView videoPptContainer;

  public FragmentCloudClassPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PolyvAnswerView answerLayout, @NonNull View chatContainerLayout,
      @NonNull FrameLayout playerContainer, @NonNull ViewStub polyvLinkMicStub,
      @NonNull ViewStub polyvNormalLiveLinkMicStub,
      @NonNull PolyvTeacherInfoLayout teacherInfoLayout, @NonNull RelativeLayout rootLayout,
      @NonNull PolyvTouchContainerView videoPptContainer) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.chatContainerLayout = chatContainerLayout;
    this.playerContainer = playerContainer;
    this.polyvLinkMicStub = polyvLinkMicStub;
    this.polyvNormalLiveLinkMicStub = polyvNormalLiveLinkMicStub;
    this.teacherInfoLayout = teacherInfoLayout;
    this.rootLayout = rootLayout;
    this.videoPptContainer = videoPptContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudClassPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudClassPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached here, so its layout params still apply to the root
    // while inflate returns the root rather than the parent; attaching separately below keeps bind
    // receiving the layout's own root.
    View root = inflater.inflate(R.layout.fragment_cloud_class_player, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudClassPlayerBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, so after a break it still names the view that
    // was missing; for example, if answer_layout is found but chat_container_layout is not, id is
    // R.id.chat_container_layout when the block is left.
    int id;
    missingId: {
      id = R.id.answer_layout;
      PolyvAnswerView answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.chat_container_layout;
      View chatContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatContainerLayout == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.polyv_link_mic_stub;
      ViewStub polyvLinkMicStub = ViewBindings.findChildViewById(rootView, id);
      if (polyvLinkMicStub == null) {
        break missingId;
      }

      id = R.id.polyv_normal_live_link_mic_stub;
      ViewStub polyvNormalLiveLinkMicStub = ViewBindings.findChildViewById(rootView, id);
      if (polyvNormalLiveLinkMicStub == null) {
        break missingId;
      }

      id = R.id.teacher_info_layout;
      PolyvTeacherInfoLayout teacherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoLayout == null) {
        break missingId;
      }

      // Needs no lookup and therefore no missing-ID check; a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.video_ppt_container;
      PolyvTouchContainerView videoPptContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPptContainer == null) {
        break missingId;
      }

      return new FragmentCloudClassPlayerBinding((RelativeLayout) rootView, answerLayout,
          chatContainerLayout, playerContainer, polyvLinkMicStub, polyvNormalLiveLinkMicStub,
          teacherInfoLayout, rootLayout, videoPptContainer);
    }
    // getResourceName gives the full package:type/entry name, so the message states exactly which
    // layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
