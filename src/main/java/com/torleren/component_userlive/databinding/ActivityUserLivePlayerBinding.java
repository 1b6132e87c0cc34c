/*
 * Holds typed references to the views of the live player activity layout, so callers reach them
 * without repeated lookups. Both inflate paths end in bind, which looks up the panel by ID and
 * throws if it is missing.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_userlive.R;
import com.torleren.widget.FitWindowFrameLayout;

public final class ActivityUserLivePlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FitWindowFrameLayout panel;
    @NonNull
    public final FrameLayout container;

    private ActivityUserLivePlayerBinding(@NonNull FrameLayout root, @NonNull FitWindowFrameLayout panel,
            @NonNull FrameLayout container) {
        this.root = root;
        this.panel = panel;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUserLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so the returned view is the
        // inflated root and not the parent. It is then added by hand when attachToParent is true,
        // and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_user_live_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserLivePlayerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block with break keeps id set to the view that could not be found,
        // so the error below can name it.
        missingId: {
            id = R.id.fl_panel;
            FitWindowFrameLayout panel = rootView.findViewById(id);
            if (panel == null) {
                break missingId;
            }
            // The container is the root view itself, so root and container refer to the same
            // object. The cast requires the layout's root to be a FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            return new ActivityUserLivePlayerBinding((FrameLayout) rootView, panel, container);
        }
        // The numeric ID is turned back into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
