package com.torleren.bean.event;

import common.core.event.EventBus;

/**
 * Carries only whether the validation reported success.
 */
public class AliValidateResponseEvent implements EventBus.Event {

    public final boolean success;

    public AliValidateResponseEvent(boolean success) {
        this.success = success;
    }
}
