/*
 * Wraps the item_search_talker layout, giving typed access to a cover image and to name and title
 * text views under a ConstraintLayout root. The inflate overloads build the tree and delegate to
 * bind, which looks up the three children by ID in a fixed order and hands them to the private
 * constructor, so an instance exists only when all three were found.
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

public final class ItemSearchTalkerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView coverImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    private ItemSearchTalkerBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView coverImage, @NonNull TextView nameText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTalkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTalkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the inflated root is returned and bound; it is added to parent
        // afterwards only when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_search_talker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTalkerBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // The order is iv_cover, tv_name, tv_title: if both tv_name and tv_title are missing, the
        // message names tv_name.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = (OutlineClipImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // even though all lookups succeeded.
            return new ItemSearchTalkerBinding((ConstraintLayout) rootView, coverImage, nameText,
                    titleText);
        }
        // id still holds the failed lookup's ID, which is resolved to its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
