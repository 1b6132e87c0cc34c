/*
 * Wraps the item_thumbs_sheep_featured_item layout, exposing a cover image, a LinearLayout for
 * tags, and text views for a people count and a title, all under a ConstraintLayout root. inflate
 * builds the tree and delegates to bind, which resolves the four children by ID in order and
 * passes them to the private constructor. The fields are final, so each binding stays tied to the
 * one tree it was built from.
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

public final class ItemThumbsSheepFeaturedItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView coverImage;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final TextView peopleNumberText;

    @NonNull
    public final TextView titleText;

    private ItemThumbsSheepFeaturedItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView coverImage, @NonNull LinearLayout tagsLayout,
            @NonNull TextView peopleNumberText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.tagsLayout = tagsLayout;
        this.peopleNumberText = peopleNumberText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThumbsSheepFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThumbsSheepFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The call returns the inflated root because attach is false; adding it to parent happens
        // by hand only when attachToParent is true, and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_thumbs_sheep_featured_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThumbsSheepFeaturedItemBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // The check order is iv_cover, ll_tags, tv_peopleNumber, tv_title, so a layout missing
        // both ll_tags and tv_title is reported as missing ll_tags, and tv_title is never looked
        // up.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = (OutlineClipImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout tagsLayout = (LinearLayout) rootView.findViewById(id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.tv_peopleNumber;
            TextView peopleNumberText = (TextView) rootView.findViewById(id);
            if (peopleNumberText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after every child has been found.
            return new ItemThumbsSheepFeaturedItemBinding((ConstraintLayout) rootView, coverImage,
                    tagsLayout, peopleNumberText, titleText);
        }
        // id holds whichever of the four IDs failed, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
