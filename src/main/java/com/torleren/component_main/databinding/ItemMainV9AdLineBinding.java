/*
 * Binds the item_main_v9_ad_line layout, whose root is a ViewFlipper. The binding exposes only
 * that root, and bind resolves no child views.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

/**
 * A view binding for a layout.
 */
public final class ItemMainV9AdLineBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper rootView;

    public ItemMainV9AdLineBinding(@NonNull ViewFlipper rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9AdLineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the ViewFlipper gets no container layout params and is not attached. The
        // caller adds it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9AdLineBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_v9_ad_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9AdLineBinding bind(@NonNull View rootView) {
        // A null root raises a NullPointerException with the message rootView rather than
        // reporting a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ViewFlipper fails this cast with ClassCastException.
        return new ItemMainV9AdLineBinding((ViewFlipper) rootView);
    }
}
