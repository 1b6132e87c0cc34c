/*
 * Binds the item_guide_0 layout and exposes its summary text and BannerVideoView child through
 * final fields. inflate creates the layout, optionally attached to parent, and passes its root to
 * bind. bind looks up tv_summary and then vv_banner_video, and builds the binding only when both
 * exist. A missing child raises NullPointerException naming its id.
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
 * <b>ItemGuide0Binding</b><br/>
 * 引导页0
 */
@SuppressWarnings("unused")
public final class ItemGuide0Binding implements ViewBinding {
    /**
     * Filled from a cast in bind, so the layout's root must be a ConstraintLayout or binding fails
     * with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView summary;

    @NonNull
    public final BannerVideoView bannerVideo;

    public ItemGuide0Binding(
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
    public static ItemGuide0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuide0Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated detached even when parent is given, so addView runs at most once,
        // guarded by attachToParent.
        View root = inflater.inflate(R.layout.item_guide_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuide0Binding bind(@NonNull View rootView) {
        int id;
        // If tv_summary is present but vv_banner_video is not, the break jumps past the
        // constructor with id still set to R.id.vv_banner_video, and that name goes into the
        // exception.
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

            return new ItemGuide0Binding((ConstraintLayout) rootView, summary, bannerVideo
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
