/*
 * Event carrying one flag, showBadge, fixed at construction and posted through StickyEventBus.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

/** 我的页面高光事件. */
public final class MainMyHighlightEvent implements StickyEventBus.Event {

    public final boolean showBadge;

    public MainMyHighlightEvent(boolean showBadge) {
        this.showBadge = showBadge;
    }

}
