/*
 * Wraps the item_subscribe_category layout, whose root is a FlexboxLayout, and binds no child
 * views. inflate creates the layout and passes its root to bind, which rejects null and casts to
 * FlexboxLayout.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;

public final class ItemSubscribeCategoryBinding implements ViewBinding {
    @NonNull
    public final FlexboxLayout rootView;

    public ItemSubscribeCategoryBinding(@NonNull FlexboxLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; when attachToParent is true, the root is added
        // with addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_subscribe_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscribeCategoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a FlexboxLayout makes this cast throw ClassCastException.
        return new ItemSubscribeCategoryBinding((FlexboxLayout) rootView);
    }
}
