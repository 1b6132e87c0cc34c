/*
 * Supplies floating-window settings for recorded videos: the play info is the item's play URL, and
 * the width percent and ratio are constants that do not depend on the item.
 */
package com.torleren.services.video;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torleren.bean.video.VideoAndDownloadInfo;

public class VideoUrlFloatModel extends FloatVideoWindowService.AbstractFloatVideoModel<VideoAndDownloadInfo, String> {
    @Override
    @NonNull
    public String covertToPlayInfo(Context context, @NonNull VideoAndDownloadInfo playItem) {
        String url = playItem.getPlay();
        // A null URL becomes an empty string so the @NonNull return holds.
        return url == null ? "" : url;
    }

    @Override
    public int getWidthPercent() {
        return 4;
    }

    @Override
    public float getVideoRatio(@NonNull VideoAndDownloadInfo playItem) {
        return 1.7777778F;
    }
}
