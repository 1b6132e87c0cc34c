/*
 * Binds the activity_awaken_ad layout. inflate builds the view tree and hands its root to bind,
 * which finds the ad container and the logo text under it and wraps all three views in one holder
 * of final references.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityAwakenAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView logoThird;

    public ActivityAwakenAdBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adContainer,
            @NonNull TextView logoThird) {
        this.root = root;
        this.adContainer = adContainer;
        this.logoThird = logoThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAwakenAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAwakenAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root; addView
        // below does the attaching, and passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_awaken_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAwakenAdBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // A break from this labeled block skips the return and leaves id set to the view that was
        // not found.
        missingId: {
            id = R.id.welcome_adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.welcome_logo_third;
            TextView logoThird = ViewBindings.findChildViewById(rootView, id);
            if (logoThird == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // throws ClassCastException here.
            return new ActivityAwakenAdBinding((ConstraintLayout) rootView, adContainer, logoThird);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
