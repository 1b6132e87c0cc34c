/*
 * Wraps the item_publisher_search_recommend_title layout, whose only view is a TextView, so the
 * binding holds just that root and getRoot returns it typed as TextView. inflate creates the view
 * and bind casts and stores it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemPublisherSearchRecommendTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemPublisherSearchRecommendTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublisherSearchRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublisherSearchRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the TextView itself; a true
        // attachToParent then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.item_publisher_search_recommend_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublisherSearchRecommendTitleBinding bind(@NonNull View rootView) {
        // Null is rejected with a NullPointerException carrying the message rootView, while a
        // non-null root that is not a TextView fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPublisherSearchRecommendTitleBinding((TextView) rootView);
    }
}
