/*
 * Binds the item_new_vip_title layout, whose root is itself the TextView, so rootView and title
 * are the same view. bind only checks for null and casts, with no id lookup.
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

public final class ItemNewVipTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private ItemNewVipTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewVipTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewVipTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, and attached by addView only when the flag is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_new_vip_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewVipTitleBinding bind(@NonNull View rootView) {
        // Gives an explicit NullPointerException naming the parameter, rather than failing later
        // during the cast or field access.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView, otherwise this cast throws ClassCastException. The same
        // object is passed twice below.
        TextView title = (TextView) rootView;

        return new ItemNewVipTitleBinding((TextView) rootView, title);
    }
}
