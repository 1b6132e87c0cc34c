/*
 * Binds the item_domain_classify_domain layout to a typed object whose root is an androidx
 * GridLayout. The root holds six FrameLayout slots, numbered 0 to 5, and a tag-title TextView.
 * inflate leads to bind, which resolves the seven children by id in a fixed order and throws a
 * NullPointerException naming the first id not found. Each slot is a separate public final field
 * rather than an array, so code that walks the slots must name each of the six fields.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

/**
 * A view binding for a layout.
 */
public final class ItemDomainClassifyDomainBinding implements ViewBinding {
    /**
     * The type is the androidx GridLayout, not android.widget.GridLayout, so the layout must use
     * the androidx widget for the cast in bind to succeed.
     */
    @NonNull
    public final GridLayout rootView;

    @NonNull
    public final FrameLayout flDomain0;

    @NonNull
    public final FrameLayout flDomain1;

    @NonNull
    public final FrameLayout flDomain2;

    @NonNull
    public final FrameLayout flDomain3;

    @NonNull
    public final FrameLayout flDomain4;

    @NonNull
    public final FrameLayout flDomain5;

    @NonNull
    public final TextView tvTagTitle;

    /**
     * Takes the slots in index order after the root, then the title. It performs no checks of its
     * own.
     */
    public ItemDomainClassifyDomainBinding(@NonNull GridLayout rootView,
                                           @NonNull FrameLayout flDomain0, @NonNull FrameLayout flDomain1,
                                           @NonNull FrameLayout flDomain2, @NonNull FrameLayout flDomain3,
                                           @NonNull FrameLayout flDomain4, @NonNull FrameLayout flDomain5,
                                           @NonNull TextView tvTagTitle) {
        this.rootView = rootView;
        this.flDomain0 = flDomain0;
        this.flDomain1 = flDomain1;
        this.flDomain2 = flDomain2;
        this.flDomain3 = flDomain3;
        this.flDomain4 = flDomain4;
        this.flDomain5 = flDomain5;
        this.tvTagTitle = tvTagTitle;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDomainClassifyDomainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment. The caller must add
        // getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDomainClassifyDomainBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent only supplies layout params here. Because attach is false, the layout root is
        // returned for bind, and addView handles attaching.
        View root = inflater.inflate(R.layout.item_domain_classify_domain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDomainClassifyDomainBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out and is reported by its resource name.
        int id;
        // If fl_domain3 is absent, slots 0 to 2 have been found and id holds R.id.fl_domain3 when
        // the break exits. fl_domain4, fl_domain5 and tv_tagTitle are never looked up.
        missingId: {
            id = R.id.fl_domain0;
            FrameLayout flDomain0 = ViewBindings.findChildViewById(rootView, id);
            if (flDomain0 == null) {
                break missingId;
            }

            id = R.id.fl_domain1;
            FrameLayout flDomain1 = ViewBindings.findChildViewById(rootView, id);
            if (flDomain1 == null) {
                break missingId;
            }

            id = R.id.fl_domain2;
            FrameLayout flDomain2 = ViewBindings.findChildViewById(rootView, id);
            if (flDomain2 == null) {
                break missingId;
            }

            id = R.id.fl_domain3;
            FrameLayout flDomain3 = ViewBindings.findChildViewById(rootView, id);
            if (flDomain3 == null) {
                break missingId;
            }

            id = R.id.fl_domain4;
            FrameLayout flDomain4 = ViewBindings.findChildViewById(rootView, id);
            if (flDomain4 == null) {
                break missingId;
            }

            id = R.id.fl_domain5;
            FrameLayout flDomain5 = ViewBindings.findChildViewById(rootView, id);
            if (flDomain5 == null) {
                break missingId;
            }

            id = R.id.tv_tagTitle;
            TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTagTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's order: slots 0 to 5, then the title.
            return new ItemDomainClassifyDomainBinding((GridLayout) rootView, flDomain0, flDomain1, flDomain2,
                    flDomain3, flDomain4, flDomain5, tvTagTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
