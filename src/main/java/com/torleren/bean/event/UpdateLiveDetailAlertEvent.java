/*
 * Event wrapping one LiveDetailInfo reference, stored as given at construction and exposed only
 * through getLiveDetailInfo.
 */
package com.torleren.bean.event;

import com.torleren.bean.video.LiveDetailInfo;

import com.torleren.util.StickyEventBus;

public final class UpdateLiveDetailAlertEvent implements StickyEventBus.Event {
    private final LiveDetailInfo mLiveDetailInfo;

    public UpdateLiveDetailAlertEvent(LiveDetailInfo pLiveDetailInfo) {
        mLiveDetailInfo = pLiveDetailInfo;
    }

    public LiveDetailInfo getLiveDetailInfo() {
        return mLiveDetailInfo;
    }
}
