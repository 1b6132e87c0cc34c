/*
 * Binds a layout whose root is a ConstraintLayout holding five required children, including two
 * CommonShapeTextView badges and a RoundedImageView. bind resolves the children by id in a fixed
 * order. The first one it cannot find stops the lookup and raises an exception that names its
 * resource. The inflate methods inflate the layout and funnel the result through bind, so every
 * instance has passed these checks.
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
 * This class is a Binding class for the layout file {@link R.layout#include_course_limited_free}.
 * @see R.layout#include_course_limited_free 
 */
@SuppressWarnings("unused")
public final class IncludeCourseLimitedFreeBinding implements ViewBinding {

    

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView backgroundImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.blue.view.CommonShapeTextView dayBadge;

    @NonNull
    public final com.blue.view.CommonShapeTextView hintBadge;

    @NonNull
    public final android.widget.TextView monthText;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The views are stored as given. bind calls this only after all five lookups have succeeded.
     */
    public IncludeCourseLimitedFreeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull com.makeramen.roundedimageview.RoundedImageView backgroundImage, @NonNull com.blue.view.CommonShapeTextView dayBadge, @NonNull com.blue.view.CommonShapeTextView hintBadge, @NonNull android.widget.TextView monthText, @NonNull android.widget.TextView titleText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.dayBadge = dayBadge;
        this.hintBadge = hintBadge;
        this.monthText = monthText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IncludeCourseLimitedFreeBinding bind(@NonNull View view) {
// Kept outside the labeled block so that, after a break, it holds the id whose lookup returned
// null.
int id;
// A break skips the return and lands on the throw below. If tv_day and tv_month are both missing,
// the message names only tv_day, because tv_day is looked up first.
missingId: {
            id = R.id.iv_background;
            @Nullable com.makeramen.roundedimageview.RoundedImageView backgroundImage = ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.tv_day;
            @Nullable com.blue.view.CommonShapeTextView dayBadge = ViewBindings.findChildViewById(view, id);
            if (dayBadge == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            @Nullable com.blue.view.CommonShapeTextView hintBadge = ViewBindings.findChildViewById(view, id);
            if (hintBadge == null) {
                break missingId;
            }

            id = R.id.tv_month;
            @Nullable android.widget.TextView monthText = ViewBindings.findChildViewById(view, id);
            if (monthText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            @Nullable android.widget.TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so a root of a different type
            // throws ClassCastException even when every child is found.
            return new IncludeCourseLimitedFreeBinding((androidx.constraintlayout.widget.ConstraintLayout) view, backgroundImage, dayBadge, hintBadge, monthText, titleText);
        }
        // getResourceName turns the failing id into its resource name for the error message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeCourseLimitedFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent, so it gets no container layout params and is not
        // attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseLimitedFreeBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        // attachToRoot is false, so attaching happens only below. A true attachToParent with a
        // null parent throws NullPointerException from addView.
        View _view = inflater.inflate(R.layout.include_course_limited_free, parent, false);
        if (attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

}
