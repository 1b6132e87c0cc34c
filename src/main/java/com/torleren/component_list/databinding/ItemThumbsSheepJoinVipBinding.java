/*
 * Wraps the item_thumbs_sheep_join_vip layout, a ConstraintLayout root with a single required
 * cover image. inflate creates the tree and hands it to bind, which finds iv_cover by ID and
 * either builds the binding through the private constructor or throws an exception naming the
 * missing ID.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemThumbsSheepJoinVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView coverImage;

    private ItemThumbsSheepJoinVipBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView coverImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThumbsSheepJoinVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThumbsSheepJoinVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root is what gets returned and bound; it is added to
        // parent afterwards only on request, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_thumbs_sheep_join_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThumbsSheepJoinVipBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = (OutlineClipImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            // Reached only when iv_cover exists; the root must also be a ConstraintLayout or this
            // cast throws ClassCastException.
            return new ItemThumbsSheepJoinVipBinding((ConstraintLayout) rootView, coverImage);
        }
        // The single break leaves id set to iv_cover, so this message can only ever name that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
