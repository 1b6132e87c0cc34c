package com.torleren.bean.event;

import com.torleren.bean.video.LiveDetailInfo;

import common.core.event.EventBus;

/**
 * Keeps the reference exactly as passed. The constructor neither copies nor rejects null.
 */
public final class UpdateLiveDetailAlertEvent implements EventBus.Event {
    private final LiveDetailInfo mLiveDetailInfo;

    public UpdateLiveDetailAlertEvent(LiveDetailInfo pLiveDetailInfo) {
        mLiveDetailInfo = pLiveDetailInfo;
    }

    public LiveDetailInfo getLiveDetailInfo() {
        return mLiveDetailInfo;
    }
}
