/*
 * Wraps the item_domain_classify_live layout as typed final fields: a ConstraintLayout root with
 * one ImageView and four TextViews. Inflation builds the tree and forwards its top view to bind.
 * bind looks up the five children in order and builds the binding only if all are present,
 * otherwise throwing with the missing id's resource name.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemDomainClassifyLiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ivStatus and tvStatus are looked up separately as iv_status and tv_status, and both are
     * required.
     */
    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWatchNum;

    /**
     * Private, so the only route to a binding is bind, which passes only views it has already
     * found.
     */
    private ItemDomainClassifyLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
                                          @NonNull TextView tvStartTime, @NonNull TextView tvStatus,
                                          @NonNull TextView tvTitle, @NonNull TextView tvWatchNum) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvStartTime = tvStartTime;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvWatchNum = tvWatchNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDomainClassifyLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the item is detached and its root layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDomainClassifyLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the item's ConstraintLayout instead of the
        // parent. The manual addView below then does the attaching, and requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_domain_classify_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDomainClassifyLiveBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_status;
            // findViewById covers rootView and all of its descendants.
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_startTime;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_watchNum;
            TextView tvWatchNum = rootView.findViewById(id);
            if (tvWatchNum == null) {
                break missingId;
            }

            // A root view of any type other than ConstraintLayout fails this cast with
            // ClassCastException.
            return new ItemDomainClassifyLiveBinding((ConstraintLayout) rootView, ivStatus, tvStartTime, tvStatus,
                    tvTitle, tvWatchNum);
        }
        // For example, if iv_status, tv_startTime and tv_status are found but tv_title is not, id
        // is R.id.tv_title and tv_watchNum is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
