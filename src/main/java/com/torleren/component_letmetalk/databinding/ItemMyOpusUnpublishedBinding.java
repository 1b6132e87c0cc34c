/*
 * Gives typed access to the views of the item_my_opus_unpublished layout: a cover image, two
 * status icons and two text views under a ConstraintLayout root. inflate creates the view tree
 * detached, optionally adds it to the given parent, and always finishes through bind. bind
 * resolves the five views by id one after another and stops at the first absent one with a
 * NullPointerException carrying that view's resource name. Every field of a constructed instance
 * is therefore non-null.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_letmetalk.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * @see R.layout.item_my_opus_unpublished
 */
public final class ItemMyOpusUnpublishedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final OutlineClipImageView coverImage;
    @NonNull
    public final ImageView failedIcon;
    @NonNull
    public final ImageView reviewStatusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView topicText;
    private ItemMyOpusUnpublishedBinding(@NonNull ConstraintLayout root,
        @NonNull OutlineClipImageView coverImage,
        @NonNull ImageView failedIcon,
        @NonNull ImageView reviewStatusIcon,
        @NonNull TextView titleText,
        @NonNull TextView topicText) {
        this.rootView = root;
        this.coverImage = coverImage;
        this.failedIcon = failedIcon;
        this.reviewStatusIcon = reviewStatusIcon;
        this.titleText = titleText;
        this.topicText = topicText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyOpusUnpublishedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOpusUnpublishedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root, which is what
        // bind expects. Attaching happens on the next lines instead.
        View root = inflater.inflate(R.layout.item_my_opus_unpublished, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOpusUnpublishedBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block doubles as an error path. Breaking out leaves id set to the view that
        // was not found, and only a full run of lookups reaches the return.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_failed;
            ImageView failedIcon = rootView.findViewById(id);
            if (failedIcon == null) {
                break missingId;
            }

            id = R.id.iv_reviewStatus;
            ImageView reviewStatusIcon = rootView.findViewById(id);
            if (reviewStatusIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView topicText = rootView.findViewById(id);
            if (topicText == null) {
                break missingId;
            }

            // Casting assumes the layout's root view is a ConstraintLayout.
            return new ItemMyOpusUnpublishedBinding((ConstraintLayout) rootView, coverImage,
                failedIcon, reviewStatusIcon, titleText, topicText);
        }
        // The resource name makes the exception message name the missing view instead of showing a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
