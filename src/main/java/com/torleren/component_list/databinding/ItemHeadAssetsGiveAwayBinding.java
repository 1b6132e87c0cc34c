/*
 * Holds the views of the item_head_assets_give_away layout: a RoundedImageView cover and the end
 * time, frequency and title TextViews. inflate builds the layout and forwards the root to bind.
 * bind resolves the four children by id in the order iv_cover, tv_endTime, tv_frequency, tv_title,
 * and constructs the binding only when all of them are present. Every field is final and set once
 * in the constructor.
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
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

/**
 * <b>ItemHeadAssetsGiveAwayBinding</b><br/>
 * 赠品 item
 */
@SuppressWarnings("unused")
public final class ItemHeadAssetsGiveAwayBinding implements ViewBinding {
    /**
     * Set from bind's cast of the passed view, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView frequency;

    @NonNull
    public final TextView title;

    public ItemHeadAssetsGiveAwayBinding(
            @NonNull ConstraintLayout root,
            @NonNull RoundedImageView cover,
            @NonNull TextView endTime,
            @NonNull TextView frequency,
            @NonNull TextView title
    ) {
        this.root = root;
        this.cover = cover;
        this.endTime = endTime;
        this.frequency = frequency;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeadAssetsGiveAwayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadAssetsGiveAwayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so inflate returns the new root rather than parent, and bind
        // receives the item's own root.
        View root = inflater.inflate(R.layout.item_head_assets_give_away, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadAssetsGiveAwayBinding bind(@NonNull View rootView) {
        int id;
        // If iv_cover and tv_endTime are found but tv_frequency is missing, the third check breaks
        // out with id equal to R.id.tv_frequency, and tv_title is never looked up.
        missingId:
        {
            id = R.id.iv_cover;
            RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_endTime;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.tv_frequency;
            TextView frequency = ViewBindings.findChildViewById(rootView, id);
            if (frequency == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemHeadAssetsGiveAwayBinding((ConstraintLayout) rootView, cover, endTime
                    , frequency, title);
        }
        // The resource name is read through the root view's Resources, so the message reports the
        // layout id of the view that failed to resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
