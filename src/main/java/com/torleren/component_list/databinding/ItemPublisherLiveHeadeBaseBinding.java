/*
 * Wraps the item_publisher_live_heade_base layout, whose top view is a RecyclerView, so callers
 * get it as a typed field. inflate builds the view and passes it to bind, which does no child
 * lookup and stores the same object as both the root and recyclerView.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

import java.util.Objects;

public final class ItemPublisherLiveHeadeBaseBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemPublisherLiveHeadeBaseBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublisherLiveHeadeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublisherLiveHeadeBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated RecyclerView rather than the parent because attach is false; when
        // attachToParent is true it is added to parent by hand, so parent must be non-null.
        View root = inflater.inflate(R.layout.item_publisher_live_heade_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublisherLiveHeadeBaseBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView, before the
        // cast below, which throws ClassCastException for any root that is not a RecyclerView.
        Objects.requireNonNull(rootView, "rootView");
        // The root view itself is the bound RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ItemPublisherLiveHeadeBaseBinding((RecyclerView) rootView, recyclerView);
    }
}
