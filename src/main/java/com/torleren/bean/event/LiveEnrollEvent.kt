/*
 * Event type for StickyEventBus that carries a live id and whether it is enrolled.
 */
package com.torleren.bean.event

import com.torleren.util.StickyEventBus

data class LiveEnrollEvent(
        /**
         * 直播id
         */
        val id: Int,
        /**
         * true,已报名、false，未报名
         */
        val enrolled: Boolean
) : StickyEventBus.Event
