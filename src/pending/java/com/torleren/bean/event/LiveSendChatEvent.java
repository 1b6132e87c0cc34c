package com.torleren.bean.event;

import common.core.event.EventBus;

/**
 * Has no fields; posting the event type is the whole signal.
 */
public final class LiveSendChatEvent implements EventBus.Event {
}
