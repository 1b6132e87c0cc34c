/*
 * Binds the activity_coupon_choose layout: a ConstraintLayout root with a content frame, a
 * toolbar, an apply text and a coupon price text. Both inflate overloads end in bind, which looks
 * up the four views below the root in a fixed order. bind returns them in one holder, or throws
 * naming the first id that is absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityCouponChooseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView applyText;

    @NonNull
    public final TextView couponPriceText;

    /**
     * Holds references only; nothing here checks that the views belong to one tree, which bind
     * ensures by finding them all under the same root.
     */
    public ActivityCouponChooseBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout contentFrame, @NonNull Toolbar toolbar, @NonNull TextView applyText,
            @NonNull TextView couponPriceText) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.applyText = applyText;
        this.couponPriceText = couponPriceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at this step; addView below does the attaching, and
        // passing true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_coupon_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponChooseBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // The order of the checks decides which id is reported: if both toolbar and tv_apply are
        // absent, the break happens at toolbar and only its id appears in the message.
        missingId: {
            id = R.id.fl_content;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            TextView applyText = ViewBindings.findChildViewById(rootView, id);
            if (applyText == null) {
                break missingId;
            }

            id = R.id.tv_couponPrice;
            TextView couponPriceText = ViewBindings.findChildViewById(rootView, id);
            if (couponPriceText == null) {
                break missingId;
            }

            return new ActivityCouponChooseBinding((ConstraintLayout) rootView, contentFrame,
                toolbar, applyText, couponPriceText);
        }
        // Resources.getResourceName turns the stored id into its package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
