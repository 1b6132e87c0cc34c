/*
 * Feeds channel data from the shared LiveViewModel into the render fragment and lets the PPT and
 * live video surfaces trade places. When the view is created, a one-shot observer waits for the
 * first non-null liveInfo, builds a PolyvPlayerInfo on the render fragment and starts the player
 * if the model reports it playable; loadLiveInfo does the same on demand from the current value.
 * swapViews moves the first child of each container into the other and flips isSwapped only when
 * both containers were found.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt.PolyvPptTouchAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvCouldClassLiveRenderFragment
import linkmic.LinkMicController

abstract class BasePolyvCouldClassLiveMediaViewFragment : BasePolyvExtraMediaViewFragment(), LinkMicController {

    /** 是否已经被交换, 默认没有交换 */
    private var swapped = false

    /**
     * 是否启用交换, 默认启用交换.
     */
    private var swapEnabled = true

    override var isSwapped: Boolean
        get() = swapped
        set(value) {
            swapped = value
        }

    override var isSwapEnabled: Boolean
        get() = swapEnabled
        set(value) {
            swapEnabled = value
        }

    /**
     * Does nothing while liveInfo is still null; otherwise channel and pvid must be non-null or
     * the !! throws. Unlike the observer path, playback starts only if the fragment is resumed as
     * well as playable, so a call made while paused just sets the config.
     */
    override fun loadLiveInfo() {
        val channelInfo = liveViewModel.liveInfo.value ?: return
        // 使用liveInfo设置播放数据
        requireRenderFragment().playConfig =
            PolyvPlayerInfo(
                channelInfo.channel!!, channelInfo.pvid!!
            )
        // 媒体启动, 如果media已经可见.
        if (isResumed && liveViewModel.playable) {
            requireRenderFragment().playerControl.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 当liveInfo有值
        liveViewModel.liveInfo.observe(viewLifecycleOwner, object : Observer<LiveDetailInfo?> {

            // Null values are ignored and keep the observer waiting; after the first non-null
            // value it removes itself, so later liveInfo changes neither reset playConfig nor
            // restart the player here. The companion helper is used because this inside the
            // anonymous object is the observer.
            override fun onChanged(channelInfo: LiveDetailInfo?) {
                if (channelInfo != null) {
                    // 使用liveInfo设置播放数据
                    getRenderFragmentOf(this@BasePolyvCouldClassLiveMediaViewFragment).playConfig =
                        PolyvPlayerInfo(
                            channelInfo.channel!!, channelInfo.pvid
                        )
                    // 媒体启动, 如果media已经可见.
                    if (liveViewModel.playable) {
                        getRenderFragmentOf(this@BasePolyvCouldClassLiveMediaViewFragment).playerControl.start()
                    }
                    // 移除Observer
                    liveViewModel.liveInfo.removeObserver(this)
                }
            }
        })

    }


    override fun swapViews() {
        if (!isSwapEnabled) {
            return
        }

        // Stays false unless both containers are found, so a call made before the PPT or render
        // fragment has its view leaves isSwapped unchanged.
        var hasFinished = false
        // 获取PPT渲染视图的容器
        val pptTouchAccessoryFragment =
            childFragmentManager.fragments.filterIsInstance<PolyvPptTouchAccessoryFragment>()
                .firstOrNull()
        // 获取PPT渲染视图
        val fPptViewParent = pptTouchAccessoryFragment?.view?.findViewById<ViewGroup>(R.id.fl_content);

        // 获取直播渲染视图的容器
        val livingRender = childFragmentManager.fragments.filterIsInstance<BasePolyvCouldClassLiveRenderFragment>().firstOrNull()
        // 获取直播渲染视图
        val fLivingViewParent = livingRender?.view as? ViewGroup?
        if (fPptViewParent != null && fLivingViewParent != null) {

            // Each container must hold at least one child, since getChildAt(0) gives null on an
            // empty group. Both layout params are read before any removal, so each view takes over
            // the other slot's sizing.
            val pptChild = fPptViewParent.getChildAt(0)
            val pptChildLayoutParams = pptChild.layoutParams
            // 提取PPT渲染视图. 此时PPT渲染视图的容器将不包含任何view.
            fPptViewParent.removeView(pptChild)

            val livingChild = fLivingViewParent.getChildAt(0)
            val livingChildLayoutParams = livingChild.layoutParams
            // 提取直播渲染视图. 此时直播渲染视图的容器将不包含任何view.
            fLivingViewParent.removeView(livingChild)

            // 直播渲染视图添加到PPT容器.
            fPptViewParent.addView(livingChild, pptChildLayoutParams)
            // PPT渲染视图添加到直播渲染视图的容器中.
            fLivingViewParent.addView(pptChild, livingChildLayoutParams)

            hasFinished = true
        }
        // 交换布局完毕.
        if (hasFinished) {
            // 切换为交换状态
            isSwapped = !isSwapped
        }
    }


    companion object {
        fun getRenderFragmentOf(fragment: BasePolyvCouldClassLiveMediaViewFragment) = fragment.requireRenderFragment()
    }
}
