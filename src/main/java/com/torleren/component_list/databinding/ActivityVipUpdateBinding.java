/*
 * Holds typed references to the children of the activity_vip_update layout. inflate builds the
 * tree from that layout, optionally adds it to a parent, and passes its root to bind; bind can
 * also be called on a tree that already exists. bind resolves the 14 required children by id and
 * throws a NullPointerException naming the first one it cannot find. Otherwise it passes them,
 * with the root cast to LinearLayout, to the constructor, and the final fields are set only there.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;

public final class ActivityVipUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView aboutPriceIcon;

    @NonNull
    public final FlexboxLayout existingRightLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout newRightLayout;

    /**
     * Bound as a plain TextView, so the view at tv_buy in this layout may be any TextView, unlike
     * the CommonShapeTextView the same id maps to in the right-center binding.
     */
    @NonNull
    public final TextView buyText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView existingRightTitle;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView supplementRightTitle;

    /**
     * Typed as SwipeRefreshLayout, so any subclass placed at refresher satisfies the binding.
     */
    @NonNull
    public final SwipeRefreshLayout refresher;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CommonShapeTextView updateButton;

    @NonNull
    public final FlexboxLayout supplementRightLayout;

    @NonNull
    public final TextView vipLevel;

    /**
     * existingRightLayout and supplementRightLayout are both FlexboxLayout and sit side by side,
     * so swapping them compiles without error; the parameter order follows the lookups in bind.
     */
    public ActivityVipUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout existingRightLayout, @NonNull FlexboxLayout supplementRightLayout,
            @NonNull ImageView aboutPriceIcon, @NonNull LinearLayout newRightLayout,
            @NonNull SwipeRefreshLayout refresher, @NonNull Toolbar toolbar,
            @NonNull TextView buyText, @NonNull TextView endTimeText,
            @NonNull TextView existingRightTitle, @NonNull TextView infoText,
            @NonNull TextView priceText, @NonNull TextView supplementRightTitle,
            @NonNull CommonShapeTextView updateButton, @NonNull TextView vipLevel) {
        this.rootView = rootView;
        this.aboutPriceIcon = aboutPriceIcon;
        this.existingRightLayout = existingRightLayout;
        this.infoText = infoText;
        this.newRightLayout = newRightLayout;
        this.buyText = buyText;
        this.endTimeText = endTimeText;
        this.existingRightTitle = existingRightTitle;
        this.priceText = priceText;
        this.supplementRightTitle = supplementRightTitle;
        this.refresher = refresher;
        this.toolbar = toolbar;
        this.updateButton = updateButton;
        this.supplementRightLayout = supplementRightLayout;
        this.vipLevel = vipLevel;
    }

    /**
     * Returns the same LinearLayout that bind cast from the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return the root unattached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so inflate returns the layout root itself; the parent only
        // supplies layout params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_vip_update, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipUpdateBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        // Control reaches the return only once all 14 lookups succeed. For example, a missing
        // tv_price leaves id equal to R.id.tv_price after the ten lookups before it have
        // succeeded.
        missingId: {
            id = R.id.fb_existingRight;
            FlexboxLayout existingRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (existingRightLayout == null) {
                break missingId;
            }

            id = R.id.fb_supplementRight;
            FlexboxLayout supplementRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (supplementRightLayout == null) {
                break missingId;
            }

            id = R.id.iv_aboutPrice;
            ImageView aboutPriceIcon = ViewBindings.findChildViewById(rootView, id);
            if (aboutPriceIcon == null) {
                break missingId;
            }

            id = R.id.ll_newRight;
            LinearLayout newRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (newRightLayout == null) {
                break missingId;
            }

            // Ids such as refresher, toolbar and tv_vipLevel also appear in other layouts, but the
            // search stays beneath rootView, so a view with the same id elsewhere is never
            // returned.
            id = R.id.refresher;
            SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
            if (refresher == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView buyText = ViewBindings.findChildViewById(rootView, id);
            if (buyText == null) {
                break missingId;
            }

            id = R.id.tv_endTime;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.tv_existingRightTitle;
            TextView existingRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (existingRightTitle == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_supplementRightTitle;
            TextView supplementRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (supplementRightTitle == null) {
                break missingId;
            }

            id = R.id.tv_update;
            // Must be a CommonShapeTextView; a view of another class at tv_update fails with
            // ClassCastException, not the missing-view message.
            CommonShapeTextView updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.tv_vipLevel;
            TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
            if (vipLevel == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException when the root is not a LinearLayout.
            return new ActivityVipUpdateBinding((LinearLayout) rootView, existingRightLayout,
                    supplementRightLayout, aboutPriceIcon, newRightLayout, refresher, toolbar,
                    buyText, endTimeText, existingRightTitle, infoText, priceText,
                    supplementRightTitle, updateButton, vipLevel);
        }
        // Resolves the int id to its package:id/entry name only on failure, for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
