/*
 * Binds the item_main_tab_main_recommend_logo layout, whose root is itself an ImageView. The
 * holder therefore has no child references, and getRoot returns that image directly.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemMainTabMainRecommendLogoBinding implements ViewBinding {

    @NonNull
    public final ImageView root;

    public ItemMainTabMainRecommendLogoBinding(
            @NonNull ImageView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static ItemMainTabMainRecommendLogoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainTabMainRecommendLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attaching happens below, so the ImageView itself is
        // returned and passed to bind.
        View root = inflater.inflate(R.layout.item_main_tab_main_recommend_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainTabMainRecommendLogoBinding bind(@NonNull View rootView) {
        // A null root is rejected with the message "rootView". A root that is not an ImageView
        // fails the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMainTabMainRecommendLogoBinding((ImageView) rootView);
    }
}
