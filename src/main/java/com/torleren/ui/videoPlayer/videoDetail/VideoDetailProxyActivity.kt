/*
 * Turns an incoming video id into a detail dialog and keeps this activity alive only while that
 * dialog is up.
 */
package com.torleren.ui.videoPlayer.videoDetail

import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.IdGetter
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.util.kotlin.getIntegerParam

/**
 * 视频详情入口（/video/gateway）：取 Intent 中的详情（"detail"）或视频 id（"id"），由 [VideoDetailProxyDialog]
 * 拉取详情后唤起对应的详情页；对话框关闭时本页随之关闭。
 */
@Route(path = "/video/gateway")
class VideoDetailProxyActivity : StatisticsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When "detail" is missing or is not an IdGetter, the "id" extra is read instead.
        val id = (intent.getParcelableExtra<Parcelable>("detail") as? IdGetter)?.id ?: intent.getIntegerParam("id")
        // Without an id the activity closes before showing anything.
        if (id == null) {
            finish()
            return
        }
        // Only the id reaches the dialog, and the Intent the dialog hands back is started from
        // this activity.
        VideoDetailProxyDialog(this, VideoDetailInfo(id = id)) { startActivity(it) }.apply {
            setOnDismissListener { this@VideoDetailProxyActivity.finish() }
        }.show()
    }
}
