/*
 * Binds the item_main_tabbar layout, whose root is one TextView. The binding holds just that view,
 * and bind has no children to resolve.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

/**
 * A view binding for a layout.
 */
public final class ItemMainTabbarBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemMainTabbarBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainTabbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainTabbarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by the addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_main_tabbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainTabbarBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException with the message rootView for a null
        // argument, before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        return new ItemMainTabbarBinding((TextView) rootView);
    }
}
