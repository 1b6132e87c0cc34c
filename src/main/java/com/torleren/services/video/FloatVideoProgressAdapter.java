/*
 * Reports playback progress from the service's current content layout, reading
 * service.contentLayout afresh on each call so it follows whatever layout the service holds at
 * that moment. With no layout, position and duration read as 0.
 */
package com.torleren.services.video;

import com.torleren.services.PlaybackProgress;

public class FloatVideoProgressAdapter implements PlaybackProgress {
    public final FloatVideoWindowService<?, ?> service;

    public FloatVideoProgressAdapter(FloatVideoWindowService<?, ?> service) {
        this.service = service;
    }

    @Override
    public boolean isUnavailable() {
        BaseFloatVideoContentLayout<?, ?, ?> contentLayout = service.contentLayout;
        // A layout whose duration is 0 also counts as unavailable.
        return contentLayout == null || contentLayout.getDuration() == 0;
    }

    @Override
    public int getCurrent() {
        BaseFloatVideoContentLayout<?, ?, ?> contentLayout = service.contentLayout;
        return contentLayout != null ? contentLayout.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        BaseFloatVideoContentLayout<?, ?, ?> contentLayout = service.contentLayout;
        return contentLayout != null ? contentLayout.getDuration() : 0;
    }

}
