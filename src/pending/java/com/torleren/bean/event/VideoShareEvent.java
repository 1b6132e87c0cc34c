/*
 * Share request event for a session, carrying callbacks for when a ShareDialog is shown and when a
 * dialog is dismissed. It implements common.core EventBus.Event rather than StickyEventBus.
 */
package com.torleren.bean.event;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import common.core.event.EventBus;
import common.core.event.function.EventConsumer;
import common.core.event.function.EventConsumers;
import common.core.share.dialog.ShareDialog;

public final class VideoShareEvent implements EventBus.Event {

    public final long sessionId;

    @NonNull
    public final EventConsumer<ShareDialog> onShow;

    @NonNull
    public final EventConsumer<DialogInterface> onDismiss;

    public VideoShareEvent(long sessionId) {
        this(sessionId, null, null);
    }

    public VideoShareEvent(long sessionId, EventConsumer<ShareDialog> onShow, EventConsumer<DialogInterface> onDismiss) {
        this.sessionId = sessionId;
        // Null callbacks are replaced with EventConsumers.noop(); this is how the one-argument
        // constructor fills both fields.
        this.onDismiss = (onDismiss == null ? EventConsumers.noop() : onDismiss);
        this.onShow = (onShow == null ? EventConsumers.noop() : onShow);
    }

}
