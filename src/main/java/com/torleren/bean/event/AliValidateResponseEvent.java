/*
 * Event object carrying a single boolean outcome, posted through StickyEventBus as a plain Event.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public class AliValidateResponseEvent implements StickyEventBus.Event {

    public final boolean success;

    public AliValidateResponseEvent(boolean success) {
        this.success = success;
    }
}
