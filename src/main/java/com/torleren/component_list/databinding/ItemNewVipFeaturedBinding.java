/*
 * Binds the item_new_vip_featured layout: a cover image, a tag container, duration text and title
 * text under a ConstraintLayout root. Inflation and bind follow one path: inflate returns the
 * detached or attached root, and bind checks the four ids in order before creating the instance.
 * Callers get views through the public fields and the root through getRoot.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemNewVipFeaturedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTitle;

    private ItemNewVipFeaturedBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
            @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.llTags = llTags;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewVipFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form never attaches, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewVipFeaturedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when a parent is given. The flag below decides
        // whether it is added, so the returned binding always wraps the item root and not the
        // parent.
        View root = inflater.inflate(R.layout.item_new_vip_featured, parent, false);
        // parent must be non-null on this path, since it is dereferenced without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewVipFeaturedBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // A break leaves id at the failing lookup: with iv_cover and ll_tags present and
        // tv_duration absent, the exception names tv_duration and tv_title is never looked up.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout llTags = rootView.findViewById(id);
            if (llTags == null) {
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

            // Only reached when all four lookups are non-null, which is what makes the NonNull
            // fields hold.
            return new ItemNewVipFeaturedBinding((ConstraintLayout) rootView, ivCover, llTags,
                    tvDuration, tvTitle);
        }
        // Builds the message from the resource name of the missing id and reports it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
