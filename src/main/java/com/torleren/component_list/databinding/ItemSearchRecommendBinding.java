/*
 * Wraps the item_search_recommend layout, whose root is itself a CommonShapeTextView with no child
 * views bound, so the binding holds only that root. inflate inflates the layout and passes it to
 * bind, which checks for null and casts.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ItemSearchRecommendBinding implements ViewBinding {
    @NonNull
    public final CommonShapeTextView rootView;

    public ItemSearchRecommendBinding(@NonNull CommonShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CommonShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the inflated root is what reaches bind; with attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_search_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRecommendBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a CommonShapeTextView.
        return new ItemSearchRecommendBinding((CommonShapeTextView) rootView);
    }
}
