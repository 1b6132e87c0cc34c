/*
 * Binds the activity_booking_success layout, finding a close icon, a content LinearLayout and a
 * start time text under a ConstraintLayout root. inflate creates the tree and passes the root to
 * bind, which checks the three views in order. It then returns a holder of final references, or
 * throws naming the first id that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityBookingSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView startTimeText;

    public ActivityBookingSuccessBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
            @NonNull LinearLayout contentLayout, @NonNull TextView startTimeText) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.startTimeText = startTimeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // addView attaches the root instead of the inflater, so the inflater's return value stays
        // the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_booking_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookingSuccessBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // Example: a layout lacking only tv_startTime passes the iv_close and ll_content checks
        // and breaks out with id set to R.id.tv_startTime.
        missingId: {
            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_startTime;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of a different type throws
            // ClassCastException.
            return new ActivityBookingSuccessBinding((ConstraintLayout) rootView, closeIcon,
                contentLayout, startTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
