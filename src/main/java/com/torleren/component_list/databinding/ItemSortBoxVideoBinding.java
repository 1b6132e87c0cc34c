/*
 * Wraps the item_sort_box_video layout: a ConstraintLayout root holding a RoundedImageView cover
 * plus duration and title text views. inflate builds the tree and passes it to bind, which locates
 * the three children by ID in order, stops at the first absent one, and otherwise builds the
 * binding through the private constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemSortBoxVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView titleText;

    private ItemSortBoxVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView coverImage, @NonNull TextView durationText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.durationText = durationText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSortBoxVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSortBoxVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the inflated root as the value to bind; with attachToParent
        // true it is added to parent by hand, so parent cannot be null in that case.
        View root = inflater.inflate(R.layout.item_sort_box_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortBoxVideoBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.iv_cover;
            // The cover must be a RoundedImageView; a view of another type under iv_cover makes
            // this cast throw ClassCastException instead of reaching the missing-view path.
            RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView durationText = (TextView) rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // All three children were found; only now is the root itself cast to ConstraintLayout.
            return new ItemSortBoxVideoBinding((ConstraintLayout) rootView, coverImage,
                    durationText, titleText);
        }
        // getResourceName turns the failed ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
