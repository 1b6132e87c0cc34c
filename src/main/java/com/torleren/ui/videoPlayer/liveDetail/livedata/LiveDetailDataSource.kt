/*
 * Holds one live detail in liveData, set from the intent's "detail" extra at construction and on
 * every handleIntent. loadVideoInfo then refreshes it using the current id, so an intent must be
 * bound first.
 */
package com.torleren.ui.videoPlayer.liveDetail.livedata

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.videoPlayer.livedata.VideoDataSource
import com.torleren.util.kotlin.coroutines.zip

/**
 * 直播的[VideoDataSource]
 *
 */
internal class LiveDetailDataSource(intent: Intent) : VideoDataSource<LiveDetailInfo> {

    override val liveData = MutableLiveData<LiveDetailInfo>()

    override suspend fun loadVideoInfo() {
        // The user's VIP info and the live detail are fetched through zip and combined in one
        // block, so the detail takes on the user's real vipstatus.
        zip({
            // 获取当前用户等级
            AppServiceLocator.userManager.fetchVipMemberInfo()
        }, {
            // 获取课程详情信息并刷新
            AppServiceLocator.liveApi.getLiveDetail(liveData.value!!.id).awaitLocalContent()
        }) { bean, info ->
            // 修改课程用户的vip等级为用户真实的vip等级
            info?.let { it.vipstatus = bean.vipstatus }
            // A null detail is skipped, keeping the current value.
            if (info != null) liveData.value = info
        }
    }

    init {
        bindIntentData(liveData, intent)
    }

    /**
     * Refreshing happens only through loadVideoInfo.
     */
    override fun reload() {
        // do nothing
    }

    override fun handleIntent(intent: Intent) {
        bindIntentData(liveData, intent)
    }

    private fun bindIntentData(data: MutableLiveData<LiveDetailInfo>, intent: Intent) {
        // A missing "detail" extra throws IllegalArgumentException, which fails construction or
        // handleIntent.
        requireNotNull(intent.getParcelableExtra<LiveDetailInfo>("detail")) {
            "在intent中必须要有一个名为 detail 的详情信息"
        }.let {
            data.value = it
        }
    }

}
