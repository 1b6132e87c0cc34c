/*
 * Binds a layout whose root is a ConstraintLayout, holding eight required child views as typed
 * fields. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find. It then throws an exception that names that view's resource, so a layout change that drops
 * a view fails when the binding is built and not later when the view is used. The inflate methods
 * inflate the layout and then route the result through bind.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

/**
 * This class is a Binding class for the layout file {@link R.layout#include_course_bundle}.
 * @see R.layout#include_course_bundle 
 */
@SuppressWarnings("unused")
public final class IncludeCourseBundleBinding implements ViewBinding {

    

    @NonNull
    public final com.torleren.widget.OutlineClipImageView coverImage;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout summaryContentLayout;

    @NonNull
    public final android.widget.TextView courseCountText;

    @NonNull
    public final android.widget.TextView epilogueText;

    @NonNull
    public final android.widget.TextView faqText;

    @NonNull
    public final android.widget.TextView summaryText;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Stores the given views unchanged. bind is the path that checks that none of them is missing
     * before calling this.
     */
    public IncludeCourseBundleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull com.torleren.widget.OutlineClipImageView coverImage, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.LinearLayout summaryContentLayout, @NonNull android.widget.TextView courseCountText, @NonNull android.widget.TextView epilogueText, @NonNull android.widget.TextView faqText, @NonNull android.widget.TextView summaryText, @NonNull android.widget.TextView titleText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.summaryContentLayout = summaryContentLayout;
        this.courseCountText = courseCountText;
        this.epilogueText = epilogueText;
        this.faqText = faqText;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IncludeCourseBundleBinding bind(@NonNull View view) {
// id is declared outside the labeled block, so after a break it still holds the id of the lookup
// that failed and can be used in the error message.
int id;
// Each lookup either yields a view or breaks out of the block. The order of lookups decides which
// id gets reported: if both iv_cover and tv_title are absent, only iv_cover is named.
missingId: {
            id = R.id.iv_cover;
            @Nullable com.torleren.widget.OutlineClipImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.ll_content;
            @Nullable android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_summaryContent;
            @Nullable android.widget.LinearLayout summaryContentLayout = ViewBindings.findChildViewById(view, id);
            if (summaryContentLayout == null) {
                break missingId;
            }

            id = R.id.tv_courseCount2;
            @Nullable android.widget.TextView courseCountText = ViewBindings.findChildViewById(view, id);
            if (courseCountText == null) {
                break missingId;
            }

            id = R.id.tv_epilogue;
            @Nullable android.widget.TextView epilogueText = ViewBindings.findChildViewById(view, id);
            if (epilogueText == null) {
                break missingId;
            }

            id = R.id.tv_faq;
            @Nullable android.widget.TextView faqText = ViewBindings.findChildViewById(view, id);
            if (faqText == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            @Nullable android.widget.TextView summaryText = ViewBindings.findChildViewById(view, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            @Nullable android.widget.TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // This point is reached only when all eight lookups found their view. The root is cast
            // without a check, so a root that is not a ConstraintLayout throws ClassCastException.
            return new IncludeCourseBundleBinding((androidx.constraintlayout.widget.ConstraintLayout) view, coverImage, contentLayout, summaryContentLayout, courseCountText, epilogueText, faqText, summaryText, titleText);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the missing view's name and not a raw number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeCourseBundleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflated view gets no layout params from a container and is not
        // attached anywhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseBundleBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        // attachToRoot stays false so the view is attached by hand below. If attachToParent is
        // true, parent must not be null, because addView would then throw NullPointerException.
        View _view = inflater.inflate(R.layout.include_course_bundle, parent, false);
        if (attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

}
