/*
 * Wraps the item_publisher layout so callers reach its checkbox, cover image and two text views
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind, which finds each required child by ID, casts it and passes all four to the
 * private constructor. bind can also be called on a tree inflated elsewhere, and getRoot returns
 * the same top view that bind received.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemPublisherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox subscribeCheckBox;

    @NonNull
    public final OutlineClipImageView coverImage;

    @NonNull
    public final TextView sloganText;

    @NonNull
    public final TextView titleText;

    private ItemPublisherBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox subscribeCheckBox, @NonNull OutlineClipImageView coverImage,
            @NonNull TextView sloganText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.subscribeCheckBox = subscribeCheckBox;
        this.coverImage = coverImage;
        this.sloganText = sloganText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublisherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublisherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that fit it. Attaching
        // stays false so the call returns the inflated root rather than the parent, and the root
        // is then added by hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_publisher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublisherBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Lookups run in a fixed order, so if both cb_subscribe and tv_title are absent, the
        // exception names cb_subscribe and tv_title is never searched.
        missingId: {
            id = R.id.cb_subscribe;
            CheckBox subscribeCheckBox = (CheckBox) rootView.findViewById(id);
            if (subscribeCheckBox == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            OutlineClipImageView coverImage = (OutlineClipImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_slogan;
            TextView sloganText = (TextView) rootView.findViewById(id);
            if (sloganText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root is cast to ConstraintLayout
            // here, so any other root type throws ClassCastException.
            return new ItemPublisherBinding((ConstraintLayout) rootView, subscribeCheckBox,
                    coverImage, sloganText, titleText);
        }
        // Each break leaves id holding the ID whose lookup failed, which is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
