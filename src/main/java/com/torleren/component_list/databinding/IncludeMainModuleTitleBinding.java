/*
 * Binds a title row whose root is a ConstraintLayout with two required text views, tv_more and
 * tv_title. bind looks up tv_more first and then tv_title. A missing one ends the search and
 * raises an exception that names its resource, so layout mismatches surface as soon as the binding
 * is created. The inflate methods inflate the layout and then rely on bind for those checks.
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
 * This class is a Binding class for the layout file {@link R.layout#include_main_module_title}.
 * @see R.layout#include_main_module_title 
 */
@SuppressWarnings("unused")
public final class IncludeMainModuleTitleBinding implements ViewBinding {

    

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView moreText;

    @NonNull
    public final android.widget.TextView titleText;

    public IncludeMainModuleTitleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.TextView moreText, @NonNull android.widget.TextView titleText) {
        this.rootLayout = rootLayout;
        this.moreText = moreText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IncludeMainModuleTitleBinding bind(@NonNull View view) {
// id outlives the labeled block so the throw after it can report whichever lookup came back null.
int id;
// Breaking out skips the return and goes straight to the throw. With both views missing, the
// message names tv_more, since tv_more is checked first.
missingId: {
            id = R.id.tv_more;
            @Nullable android.widget.TextView moreText = ViewBindings.findChildViewById(view, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            @Nullable android.widget.TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException even when both children are present.
            return new IncludeMainModuleTitleBinding((androidx.constraintlayout.widget.ConstraintLayout) view, moreText, titleText);
        }
        // The numeric id is turned into its resource name so the error message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeMainModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view gets no parent layout params and stays detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IncludeMainModuleTitleBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        // The inflater never attaches the view itself. addView below does that when requested, and
        // needs a non-null parent.
        View _view = inflater.inflate(R.layout.include_main_module_title, parent, false);
        if (attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

}
