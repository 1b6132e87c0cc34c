/*
 * Declares two Intent builders that take a Context plus detail data, so callers can get Intents
 * without knowing the implementing class.
 */
package com.torleren.base.app

import android.content.Context
import android.content.Intent
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.video.LiveDetailInfo

/**
 * Only liveAlbum may be null; the site builder requires a Ticket and a ticket count.
 */
interface LiveIntentFactory {

    /**
     * 创建直播详情intent
     */
    fun createLiveDetailIntent(
        context: Context,
        detailInfo: LiveDetailInfo,
        liveAlbum: LiveAlbum?
    ): Intent

    /**
     * 创建场地详情intent
     */
    fun createSiteDetailIntent(
        context: Context,
        detailInfo: GotoSiteDetailSection,
        ticket: Ticket,
        ticketNumber: Int
    ): Intent
}
