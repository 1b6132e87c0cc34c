/*
 * Binds the item_subscribe_header layout: a ConstraintLayout root with a RoundedImageView cover, a
 * LinearLayout total container, and month and total texts. inflate inflates the layout and passes
 * the root to bind, which resolves the cover, the total container, the month text and the total
 * text in that order. The binding exists only when all four are found; otherwise bind throws with
 * the first missing id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemSubscribeHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView cover;

    /**
     * Held apart from totalText: ll_total and tv_total are distinct ids, and both must be present
     * for bind to succeed.
     */
    @NonNull
    public final LinearLayout totalLayout;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView totalText;

    public ItemSubscribeHeaderBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RoundedImageView cover, @NonNull LinearLayout totalLayout, @NonNull TextView monthText,
                                      @NonNull TextView totalText) {
        this.rootView = rootView;
        this.cover = cover;
        this.totalLayout = totalLayout;
        this.monthText = monthText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that bind gets the new root rather than parent;
        // addView attaches it afterwards and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_subscribe_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscribeHeaderBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out to throw with that view's id.
        int id;
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingId;
            }

            // Example: with iv_cover and ll_total found but tv_month missing, id is R.id.tv_month
            // at the break and tv_total is never checked.
            id = R.id.tv_month;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemSubscribeHeaderBinding((ConstraintLayout) rootView, cover, totalLayout,
                    monthText, totalText);
        }
        // Runs only after a break, turning the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
