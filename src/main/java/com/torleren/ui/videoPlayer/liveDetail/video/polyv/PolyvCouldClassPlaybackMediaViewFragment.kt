/*
 * Drives playback-mode Polyv rendering and a PPT/video position swap. The render fragment's
 * playConfig is built from liveViewModel.liveInfo, once by a one-shot observer in onViewCreated
 * and again whenever loadLiveInfo is called. swapViews moves the first child views between the PPT
 * accessory's fl_content container and the render fragment's root view. It records the resulting
 * layout in swapped, and isSwapEnabled controls whether it may run.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt.PolyvPptTouchAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassPlaybackRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import linkmic.LinkMicController

/**
 * 保利威 前端代码 直播回放 配置。需要动态配置视频id。
 * */
open class PolyvCouldClassPlaybackMediaViewFragment : BasePolyvExtraMediaViewFragment(), LinkMicController {

    override fun createRenderFragment(): BaseRenderFragment<PolyvPlayerInfo> {
        return PolyvCouldClassPlaybackRenderFragment()
    }

    /**
     * ppt 与视频是否已互换位置。
     * */
    private var swapped: Boolean = false

    /**
     * [swapped]对外属性方案
     * */
    override var isSwapped: Boolean
        get() = swapped
        /**
         * [isSwapped]的setter。
         * */
        set(value) {
            swapped = value
        }

    private var swapEnabled = true

    override var isSwapEnabled: Boolean
        get() = swapEnabled
        set(value) {
            swapEnabled = value
        }

    /**
     * 按当前的直播详情重新设置播放信息。
     * */
    override fun loadLiveInfo() {
        // Does nothing until detail info has arrived, and throws if channel is null.
        val value = liveViewModel.liveInfo.value ?: return
        // Each call builds a new PolyvPlayerInfo, with pvid as the video id and enablePpt left at
        // its default of false.
        requireRenderFragment().playConfig = PolyvPlayerInfo(value.channel!!, value.pvid)
        // The config is always replaced, but playback starts only if the fragment is resumed and
        // the view model reports it playable.
        if (isResumed && liveViewModel.playable) {
            requireRenderFragment().playerControl.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-shot observer. The first non-null value sets the config, may start playback, then
        // unregisters. Later changes need loadLiveInfo. An object expression is used so that
        // this refers to the observer.
        liveViewModel.liveInfo.observe(viewLifecycleOwner,object : Observer<LiveDetailInfo?> {
            override fun onChanged(value: LiveDetailInfo?) {
                value?.let {
                    // Unlike loadLiveInfo, this path does not check isResumed. Only the playable
                    // flag decides whether playback starts.
                    requireRenderFragment().playConfig = PolyvPlayerInfo(it.channel!!, it.pvid)
                    if (liveViewModel.playable) {
                        requireRenderFragment().playerControl.start()
                    }
                    // Only a non-null value reaches this line. A null emission leaves the observer
                    // registered until real detail info arrives.
                    liveViewModel.liveInfo.removeObserver(this)
                }
            }
        })
    }

    /**
     * 互换ppt和视频的位置。
     * */
    override fun swapViews() {
        // When disabled, this returns before touching any view, so isSwapped keeps its value.
        if (!isSwapEnabled) return
        // 查找出ppt
        val fragmentPpt = childFragmentManager.fragments.filterIsInstance<PolyvPptTouchAccessoryFragment>().firstOrNull()
        // This returns without swapping if there is no PPT accessory, its view is not created yet,
        // or it has no fl_content container.
        val pptContainer = fragmentPpt?.view?.findViewById<ViewGroup>(R.id.fl_content) ?: return

        // 查找出视频
        val fragmentRender = childFragmentManager.fragments.filterIsInstance<PolyvCouldClassPlaybackRenderFragment>().firstOrNull()
        val renderContainer = fragmentRender?.view as? ViewGroup ?: return

        // Each view's layout params are saved before removal, so each view takes over the other's
        // slot. For example, the video child ends up with the PPT child's params.
        val tempPptView = pptContainer.getChildAt(0)
        val tempPptViewLayoutParams = tempPptView.layoutParams
        pptContainer.removeView(tempPptView)

        val tempRenderView = renderContainer.getChildAt(0)
        val tempRenderViewLayoutParams = tempRenderView.layoutParams
        renderContainer.removeView(tempRenderView)

        // Both children are removed before either is added back. addView throws if the child still
        // has a parent.
        pptContainer.addView(tempRenderView, tempPptViewLayoutParams)
        renderContainer.addView(tempPptView, tempRenderViewLayoutParams)

        // This flips the flag instead of setting it to true. Two successful swaps restore the
        // original layout, and isSwapped returns to false.
        isSwapped = !isSwapped
    }
}
