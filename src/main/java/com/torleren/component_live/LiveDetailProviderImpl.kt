/*
 * Offers two live-related screens to other modules through the router at /liveDetail/iProvider.
 * One method builds the live detail player Intent and the other builds the ticket payment Intent.
 * Each delegates to that activity's own createIntent and adds nothing. No state is kept, so init
 * is empty.
 */
package com.torleren.component_live

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.LiveIntentFactory
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.liveDetail.pay.TicketPayActivity
import com.torleren.ui.videoPlayer.liveDetail.IjkLiveDetailActivity

@Route(path = "/liveDetail/iProvider")
class LiveDetailProviderImpl: IProvider, LiveIntentFactory{
    /**
     * liveAlbum may be null and is forwarded as given.
     */
    override fun createLiveDetailIntent(
        context: Context,
        detailInfo: LiveDetailInfo,
        liveAlbum: LiveAlbum?
    ): Intent {
        // the third parameter keeps its default value
        return IjkLiveDetailActivity.createIntent(context,detailInfo,liveAlbum = liveAlbum)
    }

    override fun createSiteDetailIntent(
        context: Context,
        detailInfo: GotoSiteDetailSection,
        ticket: Ticket,
        ticketNumber: Int
    ): Intent {
        // All four arguments are forwarded in the order received, with no checks here.
        return TicketPayActivity.createIntent(context,detailInfo,ticket,ticketNumber)
    }

    override fun init(context: Context?) {
    }
}
