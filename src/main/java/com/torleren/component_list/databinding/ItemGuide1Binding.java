/*
 * Wraps the item_guide_1 layout, giving callers the summary TextView and the BannerVideoView
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or call bind on a root they inflated themselves. bind fails with
 * NullPointerException unless both children are found, and the message names the first one that is
 * absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.video.BannerVideoView;

/**
 * <b>ItemGuide1Binding</b><br/>
 * 引导页1
 */
@SuppressWarnings("unused")
public final class ItemGuide1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView summary;

    @NonNull
    public final BannerVideoView bannerVideo;

    public ItemGuide1Binding(
            @NonNull ConstraintLayout root,
            @NonNull TextView summary,
            @NonNull BannerVideoView bannerVideo
    ) {
        this.root = root;
        this.summary = summary;
        this.bannerVideo = bannerVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGuide1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuide1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_guide_1, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. Because the inflate call above never
            // attaches, the view is added exactly once.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuide1Binding bind(@NonNull View rootView) {
        int id;
        // The summary lookup runs first, so when both views are absent the break happens at
        // tv_summary and only that id is reported.
        missingId:
        {
            id = R.id.tv_summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.vv_banner_video;
            BannerVideoView bannerVideo = ViewBindings.findChildViewById(rootView, id);
            if (bannerVideo == null) {
                break missingId;
            }

            return new ItemGuide1Binding((ConstraintLayout) rootView, summary, bannerVideo
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
