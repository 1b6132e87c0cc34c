/*
 * Field-less marker event; an instance carries no data beyond its type.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public final class LiveSendChatEvent implements StickyEventBus.Event {
}
