/*
 * Gives typed access to the views of the fragment_user_center layout, whose root must be a
 * NestedScrollView. Inflate creates the tree and passes it to bind. Bind looks up each required
 * view by id in a fixed order, builds two nested item bindings for the exclusive-identity slots,
 * and hands everything to the private constructor. If any id is absent, bind stops there and
 * throws a NullPointerException naming it, so a binding either holds every view or is never
 * created. All fields are final, so a binding always refers to the one tree it was bound from.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

/**
 * Holds typed references to the views of R.layout.fragment_user_center (the user centre page): just the views
 * BaseUserCenterFragment, UserCenterFragment and UserCenterPresenter use.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSign;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvVipDetail;

  @NonNull
  public final TextView tvVipBadge;

  /**
   * Typed as plain View, so the layout may use any view class here, and callers get only View
   * methods such as setVisibility or setOnClickListener without a cast.
   */
  @NonNull
  public final View layoutNotice;

  @NonNull
  public final View btnNotice;

  /**
   * Held as a plain View. The growth text fields below are bound separately by id, not through
   * this view, so they are found wherever they sit under the root.
   */
  @NonNull
  public final View growthLayout;

  @NonNull
  public final TextView tvTotalGrowthTime;

  @NonNull
  public final TextView tvVideoNumber;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * A ViewStub stays in the tree only until it is inflated, when it replaces itself with its
   * layout. This field keeps pointing at the stub afterwards, and a second inflate call throws
   * IllegalStateException, so inflate it at most once and use the view that inflate returns.
   */
  @NonNull
  public final ViewStub chartStub;

  @NonNull
  public final View growthRankLayout;

  /**
   * Typed LinearLayout, so rows can be added, removed or counted through the ViewGroup methods.
   */
  @NonNull
  public final LinearLayout growthRankList;

  @NonNull
  public final View exclusiveIdentityLayout;

  /**
   * A nested binding rather than a raw view. The same binding class serves both slots, so each
   * slot's inner views are reached through its own instance.
   */
  @NonNull
  public final ItemGrowthExclusiveIdentityBinding exclusiveIdentityFirst;

  @NonNull
  public final ItemGrowthExclusiveIdentityBinding exclusiveIdentitySecond;

  /**
   * The menu entries from here to itemGrowth are all TextViews, so each can take text, compound
   * drawables and click listeners directly.
   */
  @NonNull
  public final TextView itemEditProfile;

  @NonNull
  public final TextView itemVipCenter;

  @NonNull
  public final TextView itemCoupon;

  @NonNull
  public final TextView itemWatchHistory;

  @NonNull
  public final TextView itemTicketOrder;

  @NonNull
  public final TextView itemBought;

  @NonNull
  public final TextView itemBindCourse;

  @NonNull
  public final TextView itemCollection;

  @NonNull
  public final TextView itemSubscribePublisher;

  @NonNull
  public final TextView itemWallet;

  @NonNull
  public final TextView itemLogoPage;

  @NonNull
  public final TextView itemNoOp;

  @NonNull
  public final TextView itemOffline;

  @NonNull
  public final TextView itemSettings;

  @NonNull
  public final TextView itemFeedback;

  @NonNull
  public final TextView itemShare;

  @NonNull
  public final TextView itemGrowth;

  @NonNull
  public final TextView tvVideosTitle;

  /**
   * The RecyclerView sits inside the NestedScrollView root. Bind sets neither an adapter nor a
   * layout manager, so the caller must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * parameter order must match the call at the end of bind.
   */
  private FragmentUserCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvUserName,
      @NonNull TextView tvUserSign,
      @NonNull TextView tvVipTitle,
      @NonNull TextView tvVipDetail,
      @NonNull TextView tvVipBadge,
      @NonNull View layoutNotice,
      @NonNull View btnNotice,
      @NonNull View growthLayout,
      @NonNull TextView tvTotalGrowthTime,
      @NonNull TextView tvVideoNumber,
      @NonNull TextView tvVideoTime,
      @NonNull TextView tvCourseNumber,
      @NonNull TextView tvCourseTime,
      @NonNull ViewStub chartStub,
      @NonNull View growthRankLayout,
      @NonNull LinearLayout growthRankList,
      @NonNull View exclusiveIdentityLayout,
      @NonNull ItemGrowthExclusiveIdentityBinding exclusiveIdentityFirst,
      @NonNull ItemGrowthExclusiveIdentityBinding exclusiveIdentitySecond,
      @NonNull TextView itemEditProfile,
      @NonNull TextView itemVipCenter,
      @NonNull TextView itemCoupon,
      @NonNull TextView itemWatchHistory,
      @NonNull TextView itemTicketOrder,
      @NonNull TextView itemBought,
      @NonNull TextView itemBindCourse,
      @NonNull TextView itemCollection,
      @NonNull TextView itemSubscribePublisher,
      @NonNull TextView itemWallet,
      @NonNull TextView itemLogoPage,
      @NonNull TextView itemNoOp,
      @NonNull TextView itemOffline,
      @NonNull TextView itemSettings,
      @NonNull TextView itemFeedback,
      @NonNull TextView itemShare,
      @NonNull TextView itemGrowth,
      @NonNull TextView tvVideosTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvUserSign = tvUserSign;
    this.tvVipTitle = tvVipTitle;
    this.tvVipDetail = tvVipDetail;
    this.tvVipBadge = tvVipBadge;
    this.layoutNotice = layoutNotice;
    this.btnNotice = btnNotice;
    this.growthLayout = growthLayout;
    this.tvTotalGrowthTime = tvTotalGrowthTime;
    this.tvVideoNumber = tvVideoNumber;
    this.tvVideoTime = tvVideoTime;
    this.tvCourseNumber = tvCourseNumber;
    this.tvCourseTime = tvCourseTime;
    this.chartStub = chartStub;
    this.growthRankLayout = growthRankLayout;
    this.growthRankList = growthRankList;
    this.exclusiveIdentityLayout = exclusiveIdentityLayout;
    this.exclusiveIdentityFirst = exclusiveIdentityFirst;
    this.exclusiveIdentitySecond = exclusiveIdentitySecond;
    this.itemEditProfile = itemEditProfile;
    this.itemVipCenter = itemVipCenter;
    this.itemCoupon = itemCoupon;
    this.itemWatchHistory = itemWatchHistory;
    this.itemTicketOrder = itemTicketOrder;
    this.itemBought = itemBought;
    this.itemBindCourse = itemBindCourse;
    this.itemCollection = itemCollection;
    this.itemSubscribePublisher = itemSubscribePublisher;
    this.itemWallet = itemWallet;
    this.itemLogoPage = itemLogoPage;
    this.itemNoOp = itemNoOp;
    this.itemOffline = itemOffline;
    this.itemSettings = itemSettings;
    this.itemFeedback = itemFeedback;
    this.itemShare = itemShare;
    this.itemGrowth = itemGrowth;
    this.tvVideosTitle = tvVideosTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not applied as layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. A non-null parent
    // still supplies layout params built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // True requires a non-null parent; with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the new tree from its own root, not the
    // parent's tree.
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break, holding the id of
    // the lookup that failed.
    int id;
    // Each step below sets id, searches under the root, and breaks out on null. Lookups stop at
    // the first miss, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.iv_avatar;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself, and returns null when rootView is not a ViewGroup.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userSign;
      TextView tvUserSign = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSign == null) {
        break missingId;
      }

      id = R.id.tv_vipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_vipDetail;
      TextView tvVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDetail == null) {
        break missingId;
      }

      id = R.id.tv_vipBadge;
      TextView tvVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBadge == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      View layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      View btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.growth_layout;
      View growthLayout = ViewBindings.findChildViewById(rootView, id);
      if (growthLayout == null) {
        break missingId;
      }

      id = R.id.tv_totalGrowthTime;
      TextView tvTotalGrowthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGrowthTime == null) {
        break missingId;
      }

      id = R.id.tv_videoNumber;
      TextView tvVideoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNumber == null) {
        break missingId;
      }

      id = R.id.tv_videoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_courseNumber;
      TextView tvCourseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNumber == null) {
        break missingId;
      }

      id = R.id.tv_courseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.chart_stub;
      // The stub must still be in the tree, so bind has to run before chartStub is inflated. Once
      // inflated, the stub has left the tree and is not found here.
      ViewStub chartStub = ViewBindings.findChildViewById(rootView, id);
      if (chartStub == null) {
        break missingId;
      }

      id = R.id.growth_rank_layout;
      View growthRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (growthRankLayout == null) {
        break missingId;
      }

      id = R.id.growth_rank_list;
      LinearLayout growthRankList = ViewBindings.findChildViewById(rootView, id);
      if (growthRankList == null) {
        break missingId;
      }

      id = R.id.exclusive_identity_layout;
      View exclusiveIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveIdentityLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_identity_first;
      // The included item's root is found by the include's id, then handed to the nested binding's
      // own bind, whose result is stored instead of the raw view.
      View exclusiveIdentityFirst = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveIdentityFirst == null) {
        break missingId;
      }
      ItemGrowthExclusiveIdentityBinding binding_exclusiveIdentityFirst = ItemGrowthExclusiveIdentityBinding.bind(exclusiveIdentityFirst);

      id = R.id.exclusive_identity_second;
      // The second slot is bound the same way from its own view, giving a separate nested binding
      // instance.
      View exclusiveIdentitySecond = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveIdentitySecond == null) {
        break missingId;
      }
      ItemGrowthExclusiveIdentityBinding binding_exclusiveIdentitySecond = ItemGrowthExclusiveIdentityBinding.bind(exclusiveIdentitySecond);

      // Menu entries are looked up in field order, from item_editProfile to item_growth. A layout
      // that drops one fails here with that entry's id.
      id = R.id.item_editProfile;
      TextView itemEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemEditProfile == null) {
        break missingId;
      }

      id = R.id.item_vipCenter;
      TextView itemVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemVipCenter == null) {
        break missingId;
      }

      id = R.id.item_coupon;
      TextView itemCoupon = ViewBindings.findChildViewById(rootView, id);
      if (itemCoupon == null) {
        break missingId;
      }

      id = R.id.item_watchHistory;
      TextView itemWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchHistory == null) {
        break missingId;
      }

      id = R.id.item_ticketOrder;
      TextView itemTicketOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketOrder == null) {
        break missingId;
      }

      id = R.id.item_bought;
      TextView itemBought = ViewBindings.findChildViewById(rootView, id);
      if (itemBought == null) {
        break missingId;
      }

      id = R.id.item_bindCourse;
      TextView itemBindCourse = ViewBindings.findChildViewById(rootView, id);
      if (itemBindCourse == null) {
        break missingId;
      }

      id = R.id.item_collection;
      TextView itemCollection = ViewBindings.findChildViewById(rootView, id);
      if (itemCollection == null) {
        break missingId;
      }

      id = R.id.item_subscribePublisher;
      TextView itemSubscribePublisher = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscribePublisher == null) {
        break missingId;
      }

      id = R.id.item_wallet;
      TextView itemWallet = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet == null) {
        break missingId;
      }

      id = R.id.item_logoPage;
      TextView itemLogoPage = ViewBindings.findChildViewById(rootView, id);
      if (itemLogoPage == null) {
        break missingId;
      }

      id = R.id.item_noOp;
      TextView itemNoOp = ViewBindings.findChildViewById(rootView, id);
      if (itemNoOp == null) {
        break missingId;
      }

      id = R.id.item_offline;
      TextView itemOffline = ViewBindings.findChildViewById(rootView, id);
      if (itemOffline == null) {
        break missingId;
      }

      id = R.id.item_settings;
      TextView itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      TextView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_share;
      TextView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_growth;
      TextView itemGrowth = ViewBindings.findChildViewById(rootView, id);
      if (itemGrowth == null) {
        break missingId;
      }

      id = R.id.tv_videosTitle;
      TextView tvVideosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all views were found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView. The
      // argument order must line up with the constructor's parameters: many of them share the
      // TextView type, so a swap would still compile and bind the wrong views.
      return new FragmentUserCenterBinding((NestedScrollView) rootView, ivAvatar, tvUserName, tvUserSign, tvVipTitle, tvVipDetail, tvVipBadge, layoutNotice, btnNotice, growthLayout, tvTotalGrowthTime, tvVideoNumber, tvVideoTime, tvCourseNumber, tvCourseTime, chartStub, growthRankLayout, growthRankList, exclusiveIdentityLayout, binding_exclusiveIdentityFirst, binding_exclusiveIdentitySecond, itemEditProfile, itemVipCenter, itemCoupon, itemWatchHistory, itemTicketOrder, itemBought, itemBindCourse, itemCollection, itemSubscribePublisher, itemWallet, itemLogoPage, itemNoOp, itemOffline, itemSettings, itemFeedback, itemShare, itemGrowth, tvVideosTitle, recyclerView);
    }
    // Reached only through a break, with id still holding the failing id; getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
