/*
 * Wraps the item_loading_more layout, whose root is a FrameLayout. No child views are referenced
 * by id, so binding only checks and casts the root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemLoadingMoreBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    public ItemLoadingMoreBinding(
            @NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attaching is done below, so the FrameLayout
        // itself comes back from inflate.
        View root = inflater.inflate(R.layout.item_loading_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingMoreBinding bind(@NonNull View rootView) {
        // A null root is rejected with the message "rootView" before the cast; a non-null root
        // that is not a FrameLayout fails the cast with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLoadingMoreBinding((FrameLayout) rootView);
    }
}
