/*
 * Wraps the item_search_segmentation layout, whose root is kept as a plain View with no children
 * bound and no cast, so a view of any type passes bind. The inflate overloads inflate the layout
 * and hand its root to bind.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemSearchSegmentationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ItemSearchSegmentationBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchSegmentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchSegmentationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching is left to addView so bind gets the new
        // root, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_segmentation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchSegmentationBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException named rootView
        // instead of storing null in a field marked NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSearchSegmentationBinding(rootView);
    }
}
