/*
 * A base render fragment for Polyv playback. It builds a full-size FrameLayout with id cl_content
 * and puts the subclass's player fragment into it under the tag "video". When that child attaches,
 * it receives the PPT show listener and its state codes are forwarded into mutableStatus. Playback
 * speed reads and writes the player's video view directly and notifies listeners. playerFragment
 * is assigned only in onViewCreated, so speed access and subclass bindPptView calls must come
 * after it.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.torleren.component_live.R
import com.torleren.lib_polyvplayer.player2.player.BasePolyvVideoFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvPlayerInfo
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.PlaybackSpeedHolder
import com.torleren.util.kotlin.getOrAddFragmentInto
import dorrobex.SdkInitializer

abstract class BasePolyvRenderFragment : BaseRenderFragment<PolyvPlayerInfo>() {

    companion object {

        /**
         * Companion initialisation runs as the class is loaded, so the SDK is set up before any
         * instance of this fragment exists.
         */
        init {
            SdkInitializer.ensureInitialized()
        }

    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        when (childFragment) {
            is BasePolyvVideoFragment<*> -> {
                // 监听为sdk所有
                childFragment.pptShowListener = pptShowListener

                // 将PV状态转为RenderFragment状态
                childFragment.stateListener.add {
                    // Every code maps to itself; for example 3 stays 3 and an unlisted 42 passes
                    // through the else branch as 42.
                    mutableStatus.value = when (it) { // PV与此框架的状态码相同，直接传递
                        -1 -> -1
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        5 -> 5
                        6 -> 6
                        7 -> 7
                        else -> it // 其余状态码直接透传
                    }
                }
            }
        }
    }

    /** fragment -- 内部API - video */
    internal lateinit var playerFragment: BasePolyvVideoFragment<*>

    var pptShowListener: IPolyvVideoViewListenerEvent.OnPPTShowListener? = null

    /**
     * No layout is inflated; the empty FrameLayout exists only as the container for the player
     * fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // 创建ViewGroup
        return FrameLayout(requireContext())
    }

    // 给fragment添加id
    override fun onViewCreated(fragmentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(fragmentView, savedInstanceState)
        // updateLayoutParams needs the view to already have layout params from its parent.
        fragmentView.updateLayoutParams<ViewGroup.LayoutParams> {
            width = MATCH_PARENT
            height = MATCH_PARENT
        }

        with(fragmentView) {
            // The id has to be set before the fragment lookup below, because the player fragment
            // is placed into R.id.cl_content.
            id = R.id.cl_content
            // 保持屏幕常亮
            keepScreenOn = true
        }

        // The subclass supplies the player through createPlayerFragment inside the lambda, and the
        // result is stored as playerFragment for later calls.
        playerFragment = childFragmentManager.getOrAddFragmentInto(R.id.cl_content, "video", BasePolyvVideoFragment::class.java, false) {
            createPlayerFragment()
        }
    }

    abstract fun createPlayerFragment(): BasePolyvVideoFragment<*>

    /**
     * 绑定ppt视图
     */
    abstract fun bindPptView(view: IPolyvPPTView)

    override val playbackSpeed: PlaybackSpeedHolder by lazy {
        object : PlaybackSpeedHolder() {

            /**
             * Always true, so speed can be changed for any Polyv player.
             */
            override val isSpeedChangeable: Boolean get() = true

            override var speed: Float
                get() = playerFragment.videoView.speed
                set(value) {
                    // The video view is updated first, and then each listener receives the
                    // requested value rather than a value read back from the player.
                    playerFragment.videoView.speed = value
                    // 处理监听回调
                    listeners.forEach { it(value) }
                }

        }
    }
}
