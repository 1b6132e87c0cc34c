/*
 * Wraps the item_domain_classify_video layout as typed final fields: a ConstraintLayout root with
 * an OutlineClipImageView cover and two TextViews. Both inflate overloads pass the inflated top
 * view to bind. bind finds the three children in order and constructs the binding only when all
 * are present.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemDomainClassifyVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as OutlineClipImageView, so the iv_cover view in this layout must be that class or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTitle;

    private ItemDomainClassifyVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView ivCover, @NonNull TextView tvDuration,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDomainClassifyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the item is returned detached, with no layout params resolved from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDomainClassifyVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the item's ConstraintLayout rather than the
        // parent. The addView below performs the attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_domain_classify_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDomainClassifyVideoBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The top view must be a ConstraintLayout for this cast to succeed.
            return new ItemDomainClassifyVideoBinding((ConstraintLayout) rootView, ivCover, tvDuration, tvTitle);
        }
        // If iv_cover is found but tv_duration is not, id is R.id.tv_duration and tv_title is
        // never searched. The message names tv_duration even if tv_title is missing as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
