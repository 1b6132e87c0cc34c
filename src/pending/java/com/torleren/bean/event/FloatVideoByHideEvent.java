package com.torleren.bean.event;

import common.core.event.EventBus;

/**
 * The message has no getter, so subscribers see only the event type.
 */
public class FloatVideoByHideEvent implements EventBus.Event {
    private String message;

    public FloatVideoByHideEvent(String message) {
        this.message = message;
    }
}
