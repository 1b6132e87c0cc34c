package com.torleren.bean.event;

import common.core.event.EventBus;

/** 我的页面高光事件. */
public final class MainMyHighlightEvent implements EventBus.Event {

    /**
     * Fixed at construction; carries the badge state to display.
     */
    public final boolean showBadge;

    public MainMyHighlightEvent(boolean showBadge) {
        this.showBadge = showBadge;
    }

}
