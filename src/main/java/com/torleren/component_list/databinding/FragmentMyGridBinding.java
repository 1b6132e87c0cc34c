/*
 * Holds typed references to the thirty child views of the fragment_my_grid layout, whose root is a
 * NestedScrollView. Both inflate methods inflate that layout and pass its root to bind. bind can
 * also take a root that was inflated elsewhere. bind looks up every child ID in a fixed order
 * inside a labelled block. Any ID that is not found breaks out of the block, and the ID stored
 * last is resolved to its resource name and thrown in a NullPointerException. A binding is
 * therefore built only when all thirty views exist, and each field is set once by the private
 * constructor.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.StatusBarGuideLine;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;
import com.torleren.widget.BorderImageView;

/**
 * Fragment 我的
 */
public final class FragmentMyGridBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not looked up. It is the inflated root itself, cast to
   * NestedScrollView only after all thirty lookups in bind have succeeded, and returned by
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under fb_content. The view there must be a FlexboxLayout or one of its subclasses, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout contentLayout;

  @NonNull
  public final FrameLayout vipFrame;

  /**
   * Found under the ID guide. It is a separate view from guideLineSpace, which bind finds under
   * v_guide.
   */
  @NonNull
  public final Space guideSpace;

  /**
   * 头像
   */
  @NonNull
  public final BorderImageView headerImage;

  /**
   * 消息
   */
  @NonNull
  public final BGABadgeAppCompatImageView messagesImage;

  /**
   * 偏好
   */
  @NonNull
  public final ImageView preferenceImage;

  /**
   * Found under rv_content.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView courseText;

  /**
   * 课程绑定
   */
  @NonNull
  public final TextView courseBindText;

  /**
   * 反馈
   */
  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView likeText;

  /**
   * 直播活动
   */
  @NonNull
  public final TextView liveEventText;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final TextView recordText;

  /**
   * 红包
   */
  @NonNull
  public final TextView redEnvelopeText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView yikeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView recommendVideoText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextView vipLevelText;

  @NonNull
  public final TextView vipSummaryText;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Typed as StatusBarGuideLine and found under v_div. bind casts to that type, so any other view
   * class under v_div fails with ClassCastException.
   */
  @NonNull
  public final StatusBarGuideLine dividerLine;

  /**
   * Kept as a plain View, so bind accepts any view class under v_div0 without a cast and checks
   * only that it is present.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final Space guideLineSpace;

  /**
   * Also a plain View. Under v_head, bind only checks that a view exists.
   */
  @NonNull
  public final View headView;

  /**
   * Only bind calls this, after all thirty lookups have succeeded, so every field it assigns is
   * non-null.
   */
  private FragmentMyGridBinding(@NonNull NestedScrollView rootView,
      @NonNull FlexboxLayout contentLayout, @NonNull FrameLayout vipFrame, @NonNull Space guideSpace,
      @NonNull BorderImageView headerImage, @NonNull BGABadgeAppCompatImageView messagesImage,
      @NonNull ImageView preferenceImage, @NonNull RecyclerView contentRecyclerView,
      @NonNull TextView couponText, @NonNull TextView courseText, @NonNull TextView courseBindText,
      @NonNull TextView feedbackText, @NonNull TextView likeText, @NonNull TextView liveEventText,
      @NonNull TextView offlineText, @NonNull TextView recordText,
      @NonNull TextView redEnvelopeText, @NonNull TextView shareText,
      @NonNull TextView subscribeText, @NonNull TextView yikeText, @NonNull TextView nameText,
      @NonNull TextView recommendVideoText, @NonNull TextView signText, @NonNull TextView vipText,
      @NonNull TextView vipLevelText, @NonNull TextView vipSummaryText,
      @NonNull LinearLayout cardLayout, @NonNull StatusBarGuideLine dividerLine,
      @NonNull View dividerView, @NonNull Space guideLineSpace, @NonNull View headView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.vipFrame = vipFrame;
    this.guideSpace = guideSpace;
    this.headerImage = headerImage;
    this.messagesImage = messagesImage;
    this.preferenceImage = preferenceImage;
    this.contentRecyclerView = contentRecyclerView;
    this.couponText = couponText;
    this.courseText = courseText;
    this.courseBindText = courseBindText;
    this.feedbackText = feedbackText;
    this.likeText = likeText;
    this.liveEventText = liveEventText;
    this.offlineText = offlineText;
    this.recordText = recordText;
    this.redEnvelopeText = redEnvelopeText;
    this.shareText = shareText;
    this.subscribeText = subscribeText;
    this.yikeText = yikeText;
    this.nameText = nameText;
    this.recommendVideoText = recommendVideoText;
    this.signText = signText;
    this.vipText = vipText;
    this.vipLevelText = vipLevelText;
    this.vipSummaryText = vipSummaryText;
    this.cardLayout = cardLayout;
    this.dividerLine = dividerLine;
    this.dividerView = dividerView;
    this.guideLineSpace = guideLineSpace;
    this.headView = headView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters. Attaching is
    // always false here and is done once by hand below.
    View root = inflater.inflate(R.layout.fragment_my_grid, parent, false);
    // Passing true for attachToParent needs a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGridBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it stays in scope after a break and still holds the
    // ID that was being searched.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If several views are absent, only the first
      // in this sequence appears in the exception, and later IDs are not searched.
      id = R.id.fb_content;
      FlexboxLayout contentLayout = (FlexboxLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout vipFrame = (FrameLayout) rootView.findViewById(id);
      if (vipFrame == null) {
        break missingId;
      }

      id = R.id.guide;
      Space guideSpace = (Space) rootView.findViewById(id);
      if (guideSpace == null) {
        break missingId;
      }

      id = R.id.iv_header;
      BorderImageView headerImage = (BorderImageView) rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      // The view under iv_mainMy_messages must be a BGABadgeAppCompatImageView from the badgeview
      // library. A plain ImageView with this ID would fail the cast.
      id = R.id.iv_mainMy_messages;
      BGABadgeAppCompatImageView messagesImage =
          (BGABadgeAppCompatImageView) rootView.findViewById(id);
      if (messagesImage == null) {
        break missingId;
      }

      id = R.id.iv_mainMy_preference;
      ImageView preferenceImage = (ImageView) rootView.findViewById(id);
      if (preferenceImage == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_coupon;
      TextView couponText = (TextView) rootView.findViewById(id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_course;
      TextView courseText = (TextView) rootView.findViewById(id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_courseBind;
      TextView courseBindText = (TextView) rootView.findViewById(id);
      if (courseBindText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_feedback;
      TextView feedbackText = (TextView) rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_like;
      TextView likeText = (TextView) rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_liveEvent;
      TextView liveEventText = (TextView) rootView.findViewById(id);
      if (liveEventText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_offline;
      TextView offlineText = (TextView) rootView.findViewById(id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_record;
      TextView recordText = (TextView) rootView.findViewById(id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_redEnvelope;
      TextView redEnvelopeText = (TextView) rootView.findViewById(id);
      if (redEnvelopeText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_share;
      TextView shareText = (TextView) rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_subscribe;
      TextView subscribeText = (TextView) rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tv_mainMy_yike;
      TextView yikeText = (TextView) rootView.findViewById(id);
      if (yikeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_recommendVideo;
      TextView recommendVideoText = (TextView) rootView.findViewById(id);
      if (recommendVideoText == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView signText = (TextView) rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView vipText = (TextView) rootView.findViewById(id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.tv_vipLevel;
      TextView vipLevelText = (TextView) rootView.findViewById(id);
      if (vipLevelText == null) {
        break missingId;
      }

      id = R.id.tv_vipSummary;
      TextView vipSummaryText = (TextView) rootView.findViewById(id);
      if (vipSummaryText == null) {
        break missingId;
      }

      id = R.id.v_card;
      LinearLayout cardLayout = (LinearLayout) rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.v_div;
      StatusBarGuideLine dividerLine = (StatusBarGuideLine) rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.v_div0;
      // No cast here, so any view class under v_div0 is accepted.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.v_guide;
      Space guideLineSpace = (Space) rootView.findViewById(id);
      if (guideLineSpace == null) {
        break missingId;
      }

      id = R.id.v_head;
      // Like v_div0, this is taken as a plain View without a cast.
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a NestedScrollView passes every
      // lookup above and then throws ClassCastException here, not the missing-view exception.
      return new FragmentMyGridBinding((NestedScrollView) rootView, contentLayout, vipFrame,
          guideSpace, headerImage, messagesImage, preferenceImage, contentRecyclerView, couponText,
          courseText, courseBindText, feedbackText, likeText, liveEventText, offlineText,
          recordText, redEnvelopeText, shareText, subscribeText, yikeText, nameText,
          recommendVideoText, signText, vipText, vipLevelText, vipSummaryText, cardLayout,
          dividerLine, dividerView, guideLineSpace, headView);
    }
    // Reached only by a break. The ID last stored in id is converted to its package:type/entry
    // name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
