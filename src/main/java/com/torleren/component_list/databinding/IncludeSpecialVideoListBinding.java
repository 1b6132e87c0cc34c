/*
 * Binds a layout whose root is a ConstraintLayout holding a title TextView and a summary shown in
 * an ExpandTextView. bind looks up tv_summary and then tv_title, and throws with the missing
 * view's resource name at the first failure. The inflate methods build the view and route it
 * through bind, so the two fields are non-null whenever a binding exists. Note that tv_summary
 * here is looked up as an ExpandTextView.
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
 * This class is a Binding class for the layout file {@link R.layout#include_special_video_list}.
 * @see R.layout#include_special_video_list 
 */
@SuppressWarnings("unused")
public final class IncludeSpecialVideoListBinding implements ViewBinding {

    

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.torleren.view.ExpandTextView summaryText;

    @NonNull
    public final android.widget.TextView titleText;

    public IncludeSpecialVideoListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull com.torleren.view.ExpandTextView summaryText, @NonNull android.widget.TextView titleText) {
        this.rootLayout = rootLayout;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IncludeSpecialVideoListBinding bind(@NonNull View view) {
// Declared outside the block so the throw can report the id that was being looked up when the
// break happened.
int id;
// A null result breaks out past the return. If both ids are absent, tv_summary is reported,
// because it is checked first.
missingId: {
            id = R.id.tv_summary;
            @Nullable com.torleren.view.ExpandTextView summaryText = ViewBindings.findChildViewById(view, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            @Nullable android.widget.TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast unchecked to ConstraintLayout, so a different root type throws
            // ClassCastException.
            return new IncludeSpecialVideoListBinding((androidx.constraintlayout.widget.ConstraintLayout) view, summaryText, titleText);
        }
        // getResourceName makes the message name the resource instead of a bare integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeSpecialVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IncludeSpecialVideoListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        // The view is inflated detached and added below only if requested. addView on a null
        // parent would throw NullPointerException.
        View _view = inflater.inflate(R.layout.include_special_video_list, parent, false);
        if (attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

}
