/*
 * Reuses the placeholder screen of BaseUnpaidMediaViewFragment for live details and replaces its
 * hint text with a message that the replay has not been generated yet.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.videoView.BaseUnpaidMediaViewFragment

/**
 * 回看暂未生成时展示组件。
 */
class RecordUnavailableMediaViewFragment : BaseUnpaidMediaViewFragment<LiveDetailInfo>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_hint).text = "回看暂未生成，您可以观看站内其他精彩内容"
    }
}
