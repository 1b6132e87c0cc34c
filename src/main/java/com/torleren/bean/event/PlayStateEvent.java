/*
 * Event pairing a session id with the State a player moves to; both values are fixed at
 * construction.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public final class PlayStateEvent implements StickyEventBus.Event {

    public enum State {
        START,
        PAUSE,
        RESUME,
        NETWORK_ERROR
    }

    public final long sessionId;
    public final State toState;

    public PlayStateEvent(long sessionId, State toState) {
        this.sessionId = sessionId;
        this.toState = toState;
    }

}
