/*
 * Wraps the item_subscribed_more_title layout, a FrameLayout root with one required TextView.
 * inflate creates the tree and hands it to bind, which looks up tv_more and either builds the
 * binding or throws an exception naming the missing ID.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemSubscribedMoreTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView moreText;

    private ItemSubscribedMoreTitleBinding(@NonNull FrameLayout rootView,
            @NonNull TextView moreText) {
        this.rootView = rootView;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribedMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribedMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated FrameLayout, not the parent, is what gets bound; it
        // joins parent afterwards only when attachToParent is true, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_subscribed_more_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscribedMoreTitleBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // With one required child the labeled block has a single exit: if tv_more is found the
        // method returns, and if it is absent control falls to the exception below.
        missingId: {
            id = R.id.tv_more;
            TextView moreText = (TextView) rootView.findViewById(id);
            if (moreText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another type throws
            // ClassCastException.
            return new ItemSubscribedMoreTitleBinding((FrameLayout) rootView, moreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
