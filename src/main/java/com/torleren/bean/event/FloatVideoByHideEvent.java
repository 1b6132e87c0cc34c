/*
 * Event type for StickyEventBus holding one text message, set only at construction.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public class FloatVideoByHideEvent implements StickyEventBus.Event {
    private String message;

    public FloatVideoByHideEvent(String message) {
        this.message = message;
    }
}
