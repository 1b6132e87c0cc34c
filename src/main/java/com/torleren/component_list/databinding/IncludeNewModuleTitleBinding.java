/*
 * Binds a title row rooted in a ConstraintLayout with required tv_more and tv_title text views.
 * bind checks the two ids in that order and throws, naming the resource, at the first view it
 * cannot find. Here the parent-taking factory is an overload of inflate and not a separately named
 * method. Both entry points end in bind.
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
 * This class is a Binding class for the layout file {@link R.layout#include_new_module_title}.
 * @see R.layout#include_new_module_title 
 */
@SuppressWarnings("unused")
public final class IncludeNewModuleTitleBinding implements ViewBinding {

    

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView moreText;

    @NonNull
    public final android.widget.TextView titleText;

    public IncludeNewModuleTitleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.TextView moreText, @NonNull android.widget.TextView titleText) {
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
    public static IncludeNewModuleTitleBinding bind(@NonNull View view) {
// Declared before the label so its last assigned value, the failing id, is still in scope at the
// throw.
int id;
// A null lookup breaks to the throw. If tv_title alone is missing, tv_more passes and the message
// names tv_title.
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

            // Reached only with both children found. The unchecked cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new IncludeNewModuleTitleBinding((androidx.constraintlayout.widget.ConstraintLayout) view, moreText, titleText);
        }
        // Reports the failing view by resource name rather than by its numeric id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeNewModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent and no attaching, so the view gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNewModuleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        // attachToRoot is false, so parent only shapes the layout params. Attaching happens below
        // and requires a non-null parent when attachToParent is true.
        View _view = inflater.inflate(R.layout.include_new_module_title, parent, false);
        if (attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

}
