/*
 * Adapts a LiveDetailInfo to the DLNA media service's player presenter, which reports a fixed type
 * and resolves the play URL through StreamUrlHelper.
 */
package com.torleren.ui.videoPlayer.liveDetail.installer

import android.content.Context
import android.content.Intent
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.services.dlna.DlnaMediaService
import stream.StreamUrlHelper

class AccountBindContract : DlnaMediaService.PlayerPresenter<LiveDetailInfo> {

    /**
     * Returns 102 for every detail, whatever its content.
     */
    override fun getType(playableDetail: LiveDetailInfo): Int = 102

    override suspend fun resolveUrl(context: Context, serviceIntent: Intent, playableDetail: LiveDetailInfo): String? {
        return StreamUrlHelper.getPlayUrl(playableDetail)
    }

}
