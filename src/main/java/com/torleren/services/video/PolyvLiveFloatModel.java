/*
 * Supplies floating-window settings for live items: it builds a PolyvPlayerInfo from the item's
 * channel and pvid, and returns a ratio and a width percent that are fixed values ignoring the
 * item.
 */
package com.torleren.services.video;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvPlayerInfo;

public class PolyvLiveFloatModel extends FloatVideoWindowService.AbstractFloatVideoModel<LiveDetailInfo, PolyvPlayerInfo> {
    @Override
    @NonNull
    public PolyvPlayerInfo covertToPlayInfo(Context context, @NonNull LiveDetailInfo playItem) {
        return new PolyvPlayerInfo(playItem.getChannel(), playItem.getPvid(), false);
    }

    @Override
    public float getVideoRatio(@NonNull LiveDetailInfo playItem) {
        return 0.5625F;
    }

    @Override
    public int getWidthPercent() {
        return 3;
    }
}
