/*
 * Shows a brief hint with the saved playback position, then removes itself. The saved position is
 * read in onCreate. The view starts hidden, is shown only when the renderer reports play state 5
 * with a positive record, and is removed 2.5 seconds later.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_video.R
import com.torleren.module.PlayRecordHelper
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.removeSelf

/**
 * 继续播放提示控件。
 */
class VideoPlayContinueHintFragment : BaseAccessoryFragment() {

    private var recordDuration = 0

    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        )["com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取播放记录
        recordDuration =
            PlayRecordHelper.getPlayPosition(viewModel.liveInfo.value?.info!!).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.include_video_record_duration_play, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved position there is nothing to offer, so the fragment removes itself at
        // once.
        if (recordDuration <= 0) removeSelf()
        //初始改为隐藏
        view.visibility = GONE
        (view as TextView).text = getString(R.string.videoPlayer_continuePlay, DateUtils.formatElapsedTime(recordDuration / 1000L))
        renderer.playStateLiveData.observe(viewLifecycleOwner) {
            if (recordDuration <= 0) removeSelf()
            //如果开始播放就显示、2.5秒后隐藏。
            if (it == 5 &&
                recordDuration > 0
            ) {
                view.visibility = VISIBLE
                // Only the removal is queued here; the hint stays visible for 2500 ms first.
                postDelayedIfAlive(Runnable { removeSelf() }, 2500L)
            }
        }
    }
}
