/*
 * Binds the item_course_v9_big_course layout to a typed object exposing its ConstraintLayout root,
 * a RoundedImageView cover and six TextViews: chapter, name, old price, people number, price and
 * title. Both inflate paths inflate the layout and then call bind. bind resolves the seven
 * children in declaration order and stops at the first one it cannot find. The resulting
 * references are public final fields, fixed once the binding is built.
 */
package com.torleren.component_main.databinding;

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
import com.torleren.component_main.R;

/**
 * A view binding for a layout.
 */
public final class ItemCourseV9BigCourseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final TextView tvChapter;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPeopleNumber;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the eight references as given, with no lookup or null check. Only bind ties them to
     * one inflated tree and raises the missing-view error.
     */
    public ItemCourseV9BigCourseBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RoundedImageView ivCover, @NonNull TextView tvChapter,
                                        @NonNull TextView tvName, @NonNull TextView tvOldPrice,
                                        @NonNull TextView tvPeopleNumber, @NonNull TextView tvPrice,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvChapter = tvChapter;
        this.tvName = tvName;
        this.tvOldPrice = tvOldPrice;
        this.tvPeopleNumber = tvPeopleNumber;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseV9BigCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached. The caller
        // adds getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseV9BigCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching returns the layout root rather than the
        // parent. bind relies on that, and the addView below does any attaching.
        View root = inflater.inflate(R.layout.item_course_v9_big_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseV9BigCourseBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out and is reported by its resource name.
        int id;
        // Lookups run in the order listed, so only the first absent id is reported. If both
        // tv_oldPrice and tv_price were missing, id would be R.id.tv_oldPrice when the break
        // leaves the block, and the later lookups never run.
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_chapter;
            TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
            if (tvChapter == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_oldPrice;
            TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_peopleNumber;
            TextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPeopleNumber == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. A different root type throws
            // ClassCastException here.
            return new ItemCourseV9BigCourseBinding((ConstraintLayout) rootView, ivCover, tvChapter, tvName,
                    tvOldPrice, tvPeopleNumber, tvPrice, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
