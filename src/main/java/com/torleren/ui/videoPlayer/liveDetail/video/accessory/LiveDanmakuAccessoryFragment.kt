package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torleren.base.app.AppServiceLocator
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.retrofitUtil.executeForBody
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.BaseDanmakuAccessoryFragment
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.defaultFactoryProducer
import jl.c_2
import jl.f_2
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import master.flame.danmaku.danmaku.parser.a_2
import ml.d
import ml.m_2

class LiveDanmakuAccessoryFragment : BaseDanmakuAccessoryFragment() {

    private val tag = "KW_LiveDanmakuAccF"
    /**
     * Scoped to the activity's view model store with an explicit key, so any fragment of the same
     * activity asking with this key gets the same LiveViewModel.
     */
    private val viewModel: LiveViewModel by lazy { ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke()).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java) }
    private var danmakuHelper: DanmakuDisplayHelper? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        danmakuHelper?.refreshOnConfigChange(newConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a danmaku view nothing below runs: no helper, no play-state observer and no
        // parser is installed.
        val danmakuView = danmakuView ?: return
        danmakuHelper = DanmakuDisplayHelper(requireActivity(), danmakuView).also { helper ->
            danmakuConfig.also {
                it.D(nl.k_2(), helper.callback).J(object : ml.a_2() {

                    override fun a(): Int {
                        // Reports 2 while the stream is live or the player is playing, and 1
                        // otherwise.
                        return if (viewModel.liveInfo.value?.isLiving == true || renderer.playerControl.isPlaying) 2 else 1
                    }

                    override fun c(): Long {
                        return renderer.playerControl.currentPosition.toLong()
                    }

                    override fun d(): Boolean {
                        return true
                    }
                })
            }
        }

        // For states -1, 7, 6 and 3 the danmaku view is left running during a live broadcast; it
        // is only stopped or paused when not living.
        renderer.playStateLiveData.observe(viewLifecycleOwner) { state: Int? ->
            when (state) {
                -1,
                7 -> {
                    // 非直播时停止弹幕。
                    if (viewModel.liveInfo.value?.isLiving != true) {
                        danmakuView.stop()
                    }
                }
                6,
                3 -> {
                    if (viewModel.liveInfo.value?.isLiving != true) {
                        danmakuView.pause()
                    }
                }
                5 -> {
                    // 修复播放器与弹幕系统之间的同步偏差。
                    if (abs(renderer.playerControl.currentPosition - danmakuView.getCurrentTime()) > 300) {
                        danmakuView.j(renderer.playerControl.currentPosition.toLong())
                    }
                    danmakuView.resume()
                }
            }
        }


        // If liveInfo has no value yet, no parser is installed here, and this is not retried
        // later.
        val liveInfo = viewModel.liveInfo.value ?: return
        when {
            // Only the exact action "record" loads stored danmaku; every other action gets an
            // empty parser.
            liveInfo.action == "record" -> loadRecordedDanmaku(danmakuView)
            else -> setEmptyParser(danmakuView)
        }
    }

    /** 录播：从网络加载全部弹幕，准备完成后添加到弹幕系统中。 */
    private fun loadRecordedDanmaku(danmakuView: f_2) {
        // Holds items that arrive while q() is false. v() drains and clears it, so each item is
        // added once.
        val preparedDanmakuList = arrayListOf<d>()
        danmakuView.setCallback(object : c_2.d {
            override fun l() {
            }

            override fun o(d: d) {
            }

            override fun t(reason: ml.f_2) {
            }

            override fun v() {
                // 已准备情况下，如果存在则缓存的弹幕项，将其添加到弹幕系统中。
                if (preparedDanmakuList.isNotEmpty()) {
                    addDanmakus(danmakuView, preparedDanmakuList)
                    preparedDanmakuList.clear()
                }
            }
        })
        // The parser starts empty; recorded items are added afterwards through addDanmakus.
        danmakuView.p(object : a_2() {
            override fun parse(): m_2 {
                return nl.f_2()
            }
        }, danmakuConfig)
        coroutineScope
            .launch(Dispatchers.Main) {
                // A missing id falls back to 0. A null result adds nothing and buffers nothing.
                val normalList = AppServiceLocator.liveApi.getBulletScreen(viewModel.liveInfo.value?.id ?: 0).awaitLocalContent()
                if (normalList != null) {
                    val danmakuList = normalList.map { danmaku ->
                        createDanmaku(danmaku)
                    }
                    when {
                        // Whichever happens last, v() or the network result, does the adding. If
                        // q() is already true the list goes in now; otherwise it waits for v().
                        danmakuView.q() -> {
                            // 如果已准备完成，直接将全部弹幕列表添加到弹幕系统中
                            addDanmakus(danmakuView, danmakuList)
                        }
                        else -> {
                            // 否则缓存弹幕列表。
                            preparedDanmakuList.addAll(danmakuList)
                        }
                    }
                }
            }
    }

    /** 将弹幕项逐个添加到弹幕系统中。 */
    private fun addDanmakus(danmakuView: f_2, danmakuList: List<d>) {
        LogDispatcher.logInfo(tag, "loadDanmakuList: ${danmakuList.size}")
        danmakuList.forEach { danmaku ->
            danmakuView.a(danmaku)
        }
    }

    /** 解析网络接口弹幕，一次性加载到弹幕系统中。 */
    private fun loadNetworkDanmaku(danmakuView: f_2) {
        danmakuView.setCallback(object : c_2.d {
            override fun l() {}
            override fun o(d: d) {}
            override fun t(reason: ml.f_2) {}
            override fun v() {}
        })
        danmakuView.p(object : a_2() {
            override fun parse(): m_2 {
                LogDispatcher.logInfo(tag, "parse: network is loading.")
                // The request runs inside parse(), so the whole list is in the parser before parse
                // returns.
                val normalList = AppServiceLocator.liveApi.getBulletScreen(viewModel.liveInfo.value?.id ?: 0).executeForBody(requireContext())
                LogDispatcher.logInfo(tag, "parse: network loaded.")
                return nl.f_2().also { parser ->
                    synchronized(parser.i()) {
                        normalList?.forEachIndexed { index, danmaku ->
                            parser.b(createDanmaku(danmaku).also {
                                // Each item's s is set to its position in the response list.
                                it.s = index
                            })
                        }
                    }
                    LogDispatcher.logInfo(tag, "parse: ${parser.size()}")
                }
            }
        }, danmakuConfig)
    }

    /** 创建一个空解析器，使弹幕系统能够正常运行，以后通过 [addDanmakus] 添加弹幕项。 */
    private fun setEmptyParser(danmakuView: f_2) {
        // Lets the danmaku view run with no items; items are added later.
        danmakuView.p(object : a_2() {
            override fun parse(): m_2 {
                return nl.f_2()
            }
        }, danmakuConfig)
    }
}
