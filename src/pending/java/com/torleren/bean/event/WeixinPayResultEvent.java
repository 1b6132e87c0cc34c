package com.torleren.bean.event;

import lib.common.util.EventBus;

/**
 * Carries only a pass/fail flag with no payment details.
 */
public class WeixinPayResultEvent implements EventBus.Event {

    public final boolean result;

    public WeixinPayResultEvent(boolean result) {
        this.result = result;
    }

}
