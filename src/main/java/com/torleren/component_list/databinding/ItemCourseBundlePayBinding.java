/*
 * Keeps the price and title text views of the item_course_bundle_pay layout under its LinearLayout
 * root. inflate and inflateAttach inflate the layout and pass the root to bind. bind finds both
 * text views by id and throws, naming the first missing id, if either is absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemCourseBundlePayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    public ItemCourseBundlePayBinding(
            @NonNull LinearLayout root,
            @NonNull TextView price,
            @NonNull TextView title
    ) {
        this.root = root;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCourseBundlePayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflateAttach(inflater, null/* parent */, false/* attachToParent */);
    }

    @NonNull
    public static ItemCourseBundlePayBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching is done by the
        // addView below, when it is requested.
        View root = inflater.inflate(R.layout.item_course_bundle_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseBundlePayBinding bind(@NonNull View rootView) {
        int id;
        // tv_price is checked before tv_title. If both are missing, the error names tv_price.
        missingId:
        {
            id = R.id.tv_price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A different root type throws ClassCastException,
            // not the missing-view error.
            return new ItemCourseBundlePayBinding((LinearLayout) rootView, price, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
