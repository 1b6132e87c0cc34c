package com.torleren.ui.videoPlayer.videoDetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.WebSettingUtil

/**
 * 视频详情代理类
 *
 * 内部实现拉取视频详情数据后，判断视频类型（横、竖屏）进而直接创建Intent，用于startActivity唤起指定Activity
 */
class VideoDetailProxyDialog(context: Context, private val videoDetail: VideoDetailInfo, private val callback: (Intent) -> Unit) : ProgressDialog(context) {

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pc.a_2.j(AppServiceLocator.getApiK1().getVideoDetail(videoDetail.id).l(NetResultRxUtil.netResultTransformer<VideoAndDownloadInfo>()), this, Lifecycle.Event.ON_DESTROY)
            .H0(hh.a_2.c())
            .a1({ onDetailLoaded(this, it) }, RxUtil.defaultErrorConsumer())
    }

    private companion object {

        private fun onDetailLoaded(dialog: VideoDetailProxyDialog, result: NetResult<*>) {
            val detailInfo = (result as NetResult<VideoAndDownloadInfo>).content
            if (detailInfo == null) {
                dialog.dismiss()
                return
            }
            val info: VideoDetailInfo? = detailInfo.info
            val intent = if (info?.orientation_type == 2) {
                WebSettingUtil.createPageIntent(dialog.context, null, null, info.page_h5)
            } else {
                IjkVideoDetailActivity.createIntent(dialog.context, detailInfo)
            } ?: IjkVideoDetailActivity.createIntent(dialog.context, detailInfo)
            dialog.callback.invoke(intent)
            dialog.dismiss()
        }

    }

}
