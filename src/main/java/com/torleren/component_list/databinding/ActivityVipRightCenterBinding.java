/*
 * Holds typed references to the children of the activity_vip_right_center layout so screen code
 * can reach each view without doing its own lookups. A binding comes either from inflate, which
 * builds the tree from that layout and hands its root to bind, or from calling bind on a tree that
 * already exists. bind resolves each required child by id beneath the root. If any id is not
 * found, it throws a NullPointerException naming the first one; otherwise it passes all the views
 * to the constructor. The root must be a LinearLayout, since bind casts it, and all fields are
 * final, so a binding keeps the same views for its whole lifetime.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.DisallowInterceptSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * Each of the 22 fields is assigned exactly once in the constructor and marked NonNull, so code
 * that uses a binding need not null-check any of its views.
 */
public final class ActivityVipRightCenterBinding implements ViewBinding {
    /**
     * Top of the bound tree; getRoot returns this, so it is the view to put on screen or into a
     * parent.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonShapeTextView buyButton;

    @NonNull
    public final FlexboxLayout enjoyRightsLayout;

    @NonNull
    public final TextView enjoyRightsTitle;

    @NonNull
    public final OutlineClipImageView headerImage;

    @NonNull
    public final TextView leftTitle;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView payAText;

    @NonNull
    public final RecyclerView payTypeList;

    @NonNull
    public final TextView purchaseText;

    @NonNull
    public final TextView purchaseTitle;

    @NonNull
    public final TextView rightTitle;

    /**
     * The view with id refresher must be this class or a subclass, because bind assigns the found
     * view to this type; a plain SwipeRefreshLayout there would fail with ClassCastException
     * rather than with the missing-view message.
     */
    @NonNull
    public final DisallowInterceptSwipeRefreshLayout refresher;

    @NonNull
    public final TextView subscriptionText;

    @NonNull
    public final TextView subscriptionTitle;

    @NonNull
    public final LinearLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView vipHint;

    /**
     * Typed as plain View, so whatever view class sits at v_loginHint is accepted.
     */
    @NonNull
    public final View loginHintView;

    @NonNull
    public final View benefitTitleBackground;

    @NonNull
    public final View benefitTitleCenterLine;

    @NonNull
    public final TextView vipLevel;

    /**
     * Parameters follow the lookup order in bind, not the field order, and many of them are
     * TextView. Swapping two TextView arguments still compiles but wires the wrong views, so match
     * positions against bind when calling this directly.
     */
    public ActivityVipRightCenterBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout enjoyRightsLayout, @NonNull OutlineClipImageView headerImage,
            @NonNull DisallowInterceptSwipeRefreshLayout refresher, @NonNull RecyclerView payTypeList,
            @NonNull LinearLayout tabs, @NonNull Toolbar toolbar, @NonNull CommonShapeTextView buyButton,
            @NonNull TextView enjoyRightsTitle, @NonNull TextView leftTitle, @NonNull TextView nameText,
            @NonNull TextView payAText, @NonNull TextView purchaseText, @NonNull TextView purchaseTitle,
            @NonNull TextView rightTitle, @NonNull TextView subscriptionText,
            @NonNull TextView subscriptionTitle, @NonNull TextView vipHint, @NonNull TextView vipLevel,
            @NonNull View loginHintView, @NonNull View benefitTitleBackground,
            @NonNull View benefitTitleCenterLine) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.enjoyRightsLayout = enjoyRightsLayout;
        this.enjoyRightsTitle = enjoyRightsTitle;
        this.headerImage = headerImage;
        this.leftTitle = leftTitle;
        this.nameText = nameText;
        this.payAText = payAText;
        this.payTypeList = payTypeList;
        this.purchaseText = purchaseText;
        this.purchaseTitle = purchaseTitle;
        this.rightTitle = rightTitle;
        this.refresher = refresher;
        this.subscriptionText = subscriptionText;
        this.subscriptionTitle = subscriptionTitle;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.vipHint = vipHint;
        this.loginHintView = loginHintView;
        this.benefitTitleBackground = benefitTitleBackground;
        this.benefitTitleCenterLine = benefitTitleCenterLine;
        this.vipLevel = vipLevel;
    }

    /**
     * Narrows ViewBinding's return type to LinearLayout, matching the cast done in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipRightCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent; use the three-argument form when the parent's params matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipRightCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true. Attaching here would make
        // inflate return the parent, not the layout root that bind needs. The parent is still
        // passed so the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.activity_vip_right_center, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipRightCenterBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        // Reaching the return at the end of this block means all 21 children were found. For
        // example, if tabs is absent, the four lookups before it have succeeded and id still holds
        // R.id.tabs when control falls to the throw.
        missingId: {
            id = R.id.fb_enjoyRights;
            // findChildViewById searches only beneath rootView, so ids also used in other layouts,
            // such as refresher or toolbar, never pick up views outside this tree.
            FlexboxLayout enjoyRightsLayout = ViewBindings.findChildViewById(rootView, id);
            if (enjoyRightsLayout == null) {
                break missingId;
            }

            id = R.id.iv_headerImg;
            OutlineClipImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.refresher;
            DisallowInterceptSwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
            if (refresher == null) {
                break missingId;
            }

            id = R.id.rv_payType;
            RecyclerView payTypeList = ViewBindings.findChildViewById(rootView, id);
            if (payTypeList == null) {
                break missingId;
            }

            id = R.id.tabs;
            LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            // The view at tv_buy must be a CommonShapeTextView; a plain TextView there fails the
            // assignment with ClassCastException instead of taking the missing-view path.
            CommonShapeTextView buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.tv_enjoyRightsTitle;
            TextView enjoyRightsTitle = ViewBindings.findChildViewById(rootView, id);
            if (enjoyRightsTitle == null) {
                break missingId;
            }

            id = R.id.tv_left_title;
            TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_payA;
            TextView payAText = ViewBindings.findChildViewById(rootView, id);
            if (payAText == null) {
                break missingId;
            }

            id = R.id.tv_purchase;
            TextView purchaseText = ViewBindings.findChildViewById(rootView, id);
            if (purchaseText == null) {
                break missingId;
            }

            id = R.id.tv_purchaseTitle;
            TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_title;
            TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightTitle == null) {
                break missingId;
            }

            id = R.id.tv_subscription;
            TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionText == null) {
                break missingId;
            }

            id = R.id.tv_subscriptionTitle;
            TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionTitle == null) {
                break missingId;
            }

            id = R.id.tv_vipHint;
            TextView vipHint = ViewBindings.findChildViewById(rootView, id);
            if (vipHint == null) {
                break missingId;
            }

            id = R.id.tv_vipLevel;
            TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
            if (vipLevel == null) {
                break missingId;
            }

            id = R.id.v_loginHint;
            View loginHintView = ViewBindings.findChildViewById(rootView, id);
            if (loginHintView == null) {
                break missingId;
            }

            id = R.id.vip_benefit_title_bg;
            View benefitTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (benefitTitleBackground == null) {
                break missingId;
            }

            id = R.id.vip_benefit_title_cneter_line;
            View benefitTitleCenterLine = ViewBindings.findChildViewById(rootView, id);
            if (benefitTitleCenterLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a LinearLayout; the
            // root's own id is never checked.
            return new ActivityVipRightCenterBinding((LinearLayout) rootView, enjoyRightsLayout,
                    headerImage, refresher, payTypeList, tabs, toolbar, buyButton, enjoyRightsTitle,
                    leftTitle, nameText, payAText, purchaseText, purchaseTitle, rightTitle,
                    subscriptionText, subscriptionTitle, vipHint, vipLevel, loginHintView,
                    benefitTitleBackground, benefitTitleCenterLine);
        }
        // getResourceName turns the numeric id into its package:id/entry name so the message names
        // the missing view; it runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the guarantee that every field of a returned
        // binding is set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
