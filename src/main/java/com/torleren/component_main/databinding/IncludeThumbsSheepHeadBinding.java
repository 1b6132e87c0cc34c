/*
 * Binds the include_thumbs_sheep_head layout to a typed object holding its LinearLayout root and
 * the binding of a nested banner include. That binding class comes from the component_base module.
 * inflate leads to bind, which finds include_banner and hands that subtree to
 * IncludeCommonBannerBinding.bind.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.databinding.IncludeCommonBannerBinding;
import com.torleren.component_main.R;

/**
 * A view binding for a layout.
 */
public final class IncludeThumbsSheepHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IncludeCommonBannerBinding includeBanner;

    public IncludeThumbsSheepHeadBinding(@NonNull LinearLayout rootView,
                                         @NonNull IncludeCommonBannerBinding includeBanner) {
        this.rootView = rootView;
        this.includeBanner = includeBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeThumbsSheepHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means no layout params from a container and no attachment. The caller
        // must place getRoot() in a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeThumbsSheepHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params during inflation. Attachment happens
        // through the addView below.
        View root = inflater.inflate(R.layout.include_thumbs_sheep_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeThumbsSheepHeadBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.include_banner;
            // Only the include's root is found here. Its inner views are left to
            // IncludeCommonBannerBinding.bind.
            View includeBanner = ViewBindings.findChildViewById(rootView, id);
            if (includeBanner == null) {
                break missingId;
            }
            IncludeCommonBannerBinding binding_includeBanner = IncludeCommonBannerBinding.bind(includeBanner);

            // The cast requires the inflated root to be a LinearLayout. Any other type throws
            // ClassCastException.
            return new IncludeThumbsSheepHeadBinding((LinearLayout) rootView, binding_includeBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
