/*
 * Base for audio presenters that stores the context and event listener handed over by attach, and
 * forwards playback events to that listener through the notify methods.
 */
package com.torleren.services.audio;

import android.content.Context;

public abstract class AudioControlsBase implements AudioPlayerService2.AudioPresenter {
    public Context context;
    public PlayerEventListener listener;

    /**
     * Every notify method dereferences listener, so attach must have run before any of them is
     * called.
     */
    public void notifyPaused() {
        listener.onPaused();
    }

    public void notifyError(String message) {
        listener.onError(message);
    }

    public void notifyCompleted() {
        listener.onCompleted();
    }

    public void notifyStarted() {
        listener.onStarted();
    }

    /**
     * 通知seek完成。
     */
    public void notifySeekComplete() {
        listener.onSeekComplete();
    }

    @Override
    public void attach(Context context, PlayerEventListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
