/*
 * Wraps the item_thumbs_sheep_hottest layout: under a ConstraintLayout root it exposes a cover
 * image, a RecyclerView for contents, a LinearLayout for tags, and text views for a title and a
 * session title. inflate creates the tree and calls bind, which looks up the five children by ID
 * in order, stops at the first absent one, and otherwise passes all five to the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemThumbsSheepHottestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView coverImage;

    /**
     * The nested list found under rv_contents; this class only locates it and sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView contentsRecyclerView;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleSessionText;

    private ItemThumbsSheepHottestBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView coverImage, @NonNull RecyclerView contentsRecyclerView,
            @NonNull LinearLayout tagLayout, @NonNull TextView titleText,
            @NonNull TextView titleSessionText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.contentsRecyclerView = contentsRecyclerView;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.titleSessionText = titleSessionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThumbsSheepHottestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThumbsSheepHottestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root, not the parent, comes back for binding; when
        // attachToParent is true it is added to parent by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_thumbs_sheep_hottest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThumbsSheepHottestBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = (OutlineClipImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.rv_contents;
            RecyclerView contentsRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (contentsRecyclerView == null) {
                break missingId;
            }

            // This child is looked up under the ID tag, so the layout must keep that exact ID on
            // its LinearLayout for binding to succeed.
            id = R.id.tag;
            LinearLayout tagLayout = (LinearLayout) rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_titleSession;
            TextView titleSessionText = (TextView) rootView.findViewById(id);
            if (titleSessionText == null) {
                break missingId;
            }

            // All five were found; with tv_title present but tv_titleSession absent, control never
            // reaches here and the message names tv_titleSession.
            return new ItemThumbsSheepHottestBinding((ConstraintLayout) rootView, coverImage,
                    contentsRecyclerView, tagLayout, titleText, titleSessionText);
        }
        // id is the ID of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
