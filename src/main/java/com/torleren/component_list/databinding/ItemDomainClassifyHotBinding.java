/*
 * Wraps the item_domain_classify_hot layout behind typed final fields: a ConstraintLayout root
 * with a RoundedImageView, a LinearLayout and a CommonShapeTextView. Inflating hands the top view
 * to bind, which requires all three children before it builds the binding.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemDomainClassifyHotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as RoundedImageView. A view of another class under iv_cover would still be found by
     * findViewById, but the assignment in bind would then fail with ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final CommonShapeTextView tvDate;

    private ItemDomainClassifyHotBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivCover, @NonNull LinearLayout llContent,
            @NonNull CommonShapeTextView tvDate) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.llContent = llContent;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDomainClassifyHotBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item comes back detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDomainClassifyHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the ConstraintLayout rather than the parent. Any
        // attaching is done below, and only when a non-null parent is supplied.
        View root = inflater.inflate(R.layout.item_domain_classify_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDomainClassifyHotBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_cover;
            // The lookup is confined to rootView's subtree, so a view with the same id elsewhere
            // in the screen is not picked up.
            RoundedImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            CommonShapeTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // The top view must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemDomainClassifyHotBinding((ConstraintLayout) rootView, ivCover, llContent, tvDate);
        }
        // If iv_cover and ll_content are found but tv_date is missing, id equals R.id.tv_date here
        // and the message names tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
