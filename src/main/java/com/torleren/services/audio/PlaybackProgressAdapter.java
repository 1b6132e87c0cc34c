/*
 * Exposes an audio service's playback position and duration as PlaybackProgress. It reads the
 * service's presenter on every call, so it follows presenter changes.
 */
package com.torleren.services.audio;

import com.torleren.services.PlaybackProgress;

public class PlaybackProgressAdapter implements PlaybackProgress {

    public final AudioPlayerService2<?, ?> service;

    public PlaybackProgressAdapter(AudioPlayerService2<?, ?> service) {
        this.service = service;
    }

    @Override
    public boolean isUnavailable() {
        AudioPlayerService2.AudioPresenter presenter = service.presenter;
        // Progress counts as unavailable while there is no presenter or its duration is still 0.
        // The local copy keeps the null check and the call on one reference.
        return presenter == null || presenter.getDuration() == 0;
    }

    @Override
    public int getCurrent() {
        AudioPlayerService2.AudioPresenter presenter = service.presenter;
        return presenter == null ? 0 : presenter.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        AudioPlayerService2.AudioPresenter presenter = service.presenter;
        return presenter == null ? 0 : presenter.getDuration();
    }
}
