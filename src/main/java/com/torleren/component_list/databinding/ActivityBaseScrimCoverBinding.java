/*
 * Binds the activity_base_scrim_cover layout: a CoordinatorLayout root holding an app bar with a
 * collapsing toolbar, a cover image, title and summary texts, a video count badge and a content
 * frame. inflate creates the tree and defers to bind, which looks up the eight children in a fixed
 * order and fails on the first one that is absent. The resulting object only holds final
 * references to these views.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ActivityBaseScrimCoverBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * All eight child fields are final and non-null once bind returns, so callers can use them
     * without checks.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FixCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CommonShapeTextView videoCountText;

    public ActivityBaseScrimCoverBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar, @NonNull FixCollapsingToolbarLayout collapsingToolbar,
            @NonNull FrameLayout contentFrame, @NonNull RoundedImageView cover,
            @NonNull Toolbar toolbar, @NonNull TextView summaryText, @NonNull TextView titleText,
            @NonNull CommonShapeTextView videoCountText) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentFrame = contentFrame;
        this.cover = cover;
        this.toolbar = toolbar;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.videoCountText = videoCountText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBaseScrimCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating a standalone tree that the caller attaches itself, for example
        // with setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseScrimCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false in the inflater call, so the parent's addView below is
        // the only place the root gets attached.
        View root = inflater.inflate(R.layout.activity_base_scrim_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseScrimCoverBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // Each step stores the id before the lookup, so the message after the block names the view
        // whose lookup just failed. Example: if iv_cover is absent, appBar,
        // collapsingToolbarLayout and fl_content are found, id is left at R.id.iv_cover, and the
        // thrown message ends with a resource name of the form package:id/iv_cover.
        missingId: {
            id = R.id.appBar;
            // findChildViewById searches the descendants of rootView, so a root that is not a
            // ViewGroup fails on this first lookup.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_videoCount;
            CommonShapeTextView videoCountText = ViewBindings.findChildViewById(rootView, id);
            if (videoCountText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast needs the root to be a
            // CoordinatorLayout.
            return new ActivityBaseScrimCoverBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, contentFrame, cover, toolbar, summaryText, titleText, videoCountText);
        }
        // getResourceName maps the numeric id to its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
