/*
 * Wraps the item_new_vip_featured_banner layout and exposes its video container, circular progress
 * view, progress text, BGABanner and BannerVideoView as final fields. inflate builds the view tree
 * and hands it to bind, which finds the five children in a fixed order and fails on the first one
 * absent. ItemNewVipHeadBinding also calls bind on an included view, so this class backs both a
 * standalone item and a part of that header.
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

import com.torleren.component_list.R;
import com.torleren.view.CircleProgressView;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.torleren.widget.video.BannerVideoView;

public final class ItemNewVipFeaturedBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final CircleProgressView rvProgress;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final BGABanner vpBanner;

    @NonNull
    public final BannerVideoView vvBannerVideo;

    private ItemNewVipFeaturedBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flVideo, @NonNull CircleProgressView rvProgress,
            @NonNull TextView tvProgress, @NonNull BGABanner vpBanner,
            @NonNull BannerVideoView vvBannerVideo) {
        this.rootView = rootView;
        this.flVideo = flVideo;
        this.rvProgress = rvProgress;
        this.tvProgress = tvProgress;
        this.vpBanner = vpBanner;
        this.vvBannerVideo = vvBannerVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewVipFeaturedBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so layout attributes on the root that need a parent are
        // not applied, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewVipFeaturedBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false always returns the inflated root rather than parent,
        // which bind needs as its starting point.
        View root = inflater.inflate(R.layout.item_new_vip_featured_banner, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must supply the
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewVipFeaturedBannerBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // The checks run in this order: fl_video, rv_progress, tv_progress, vp_banner,
        // vv_banner_video. If both rv_progress and vp_banner are missing, id still holds
        // rv_progress when the break happens, and that is the name reported.
        missingId: {
            id = R.id.fl_video;
            FrameLayout flVideo = rootView.findViewById(id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.rv_progress;
            CircleProgressView rvProgress = rootView.findViewById(id);
            if (rvProgress == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.vp_banner;
            BGABanner vpBanner = rootView.findViewById(id);
            if (vpBanner == null) {
                break missingId;
            }

            id = R.id.vv_banner_video;
            BannerVideoView vvBannerVideo = rootView.findViewById(id);
            if (vvBannerVideo == null) {
                break missingId;
            }

            // The cast ties this binding to a ConstraintLayout root, including when the root is an
            // included view inside another layout.
            return new ItemNewVipFeaturedBannerBinding((ConstraintLayout) rootView, flVideo,
                    rvProgress, tvProgress, vpBanner, vvBannerVideo);
        }
        // Reached only through a break, so id always names a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
