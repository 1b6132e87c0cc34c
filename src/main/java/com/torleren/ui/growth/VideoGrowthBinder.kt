/*
 * Binds one watched-video row: cover, title, formatted duration, and a progress bar and percentage
 * from the saved play position measured against the video length.
 */
package com.torleren.ui.growth

import android.text.format.DateUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGrowthVideoBinding
import com.torleren.module.PlayRecordUtil
import com.torleren.viewModel.setImageUrlOrRes

abstract class VideoGrowthBinder:ClickableViewBindingBinder<VideoDetailInfo,ItemGrowthVideoBinding>(ItemGrowthVideoBinding::inflate){

    override fun onBindViewHolder(holder: ViewBindingHolder<VideoDetailInfo, ItemGrowthVideoBinding>, info: VideoDetailInfo) {
        val position = PlayRecordUtil.getSavedPosition(info)
        // 秒
        val durationSeconds = maxOf(info.duration?.toIntOrNull() ?: 1, 1)
        // 毫秒
        val durationMillis = (durationSeconds * 1000L)
        holder.binding.apply {

            cover.setImageUrlOrRes(info.cover,R.drawable.video_detail_recommend)

            title.text = info.title

            duration.text = DateUtils.formatElapsedTime(durationSeconds.toLong())

            progressBar.max = durationMillis.toInt()

            progressBar.progress = position.toInt()

            // The saved position is read in the same milliseconds as the bar; for example, 45000
            // on a 90-second video gives 50%.
            progress.text = "${position*100/durationMillis}%"

        }

    }
}
