/*
 * Sticky-bus event carrying only a payment outcome flag, fixed at construction.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public class WeixinPayResultEvent implements StickyEventBus.Event {

    public final boolean result;

    public WeixinPayResultEvent(boolean result) {
        this.result = result;
    }

}
