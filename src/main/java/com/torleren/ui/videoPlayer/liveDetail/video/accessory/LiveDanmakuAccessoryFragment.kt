/*
 * Sets up the danmaku layer of the live detail player. When the view is created, the fragment
 * builds a DanmakuDisplayHelper and installs its callback through a SpannedCacheStuffer. It also
 * installs a sync that ties the danmaku clock to the player position, and observes play state to
 * stop, pause, seek or resume the danmaku view. Finally it prepares either a recorded list fetched
 * from the live API or an empty parser, chosen by liveInfo.action. Configuration changes are
 * forwarded to the helper. The helper is wired into danmakuConfig before prepare, so every item it
 * prepares passes through its callback.
 */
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
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.controller.IDanmakuView
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import master.flame.danmaku.danmaku.model.AbsDanmakuSync
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class LiveDanmakuAccessoryFragment : BaseDanmakuAccessoryFragment() {

    /**
     * Log tag used by the LogDispatcher calls below.
     */
    private val tag = "KW_LiveDanmakuAccF"
    /**
     * The model comes from the activity's ViewModelStore under a fixed key, so every fragment of
     * the activity that uses this key and class shares one instance.
     */
    private val viewModel: LiveViewModel by lazy { ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke()).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java) }
    /**
     * Stays null if onViewCreated finds no danmaku view, so configuration changes are then
     * ignored.
     */
    private var danmakuHelper: DanmakuDisplayHelper? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        danmakuHelper?.refreshOnConfigChange(newConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a danmaku view, nothing below runs: no sync, no observer and no prepare.
        val danmakuView = danmakuView ?: return
        danmakuHelper = DanmakuDisplayHelper(requireActivity(), danmakuView).also { helper ->
            danmakuConfig.also {
                it.setCacheStuffer(SpannedCacheStuffer(), helper.callback).setDanmakuSync(object : AbsDanmakuSync() {

                    override fun getSyncState(): Int {
                        // Returns 2 while the live info says living or the player is playing, and
                        // 1 otherwise.
                        return if (viewModel.liveInfo.value?.isLiving == true || renderer.playerControl.isPlaying) 2 else 1
                    }

                    override fun getUptimeMillis(): Long {
                        // The danmaku timeline reads the player's current position.
                        return renderer.playerControl.currentPosition.toLong()
                    }

                    override fun isSyncPlayingState(): Boolean {
                        return true
                    }
                })
            }
        }

        // Observing with viewLifecycleOwner ties the observer to the view, not the fragment, so it
        // goes away when the view is destroyed.
        renderer.playStateLiveData.observe(viewLifecycleOwner) { state: Int? ->
            when (state) {
                -1,
                7 -> {
                    // 非直播时停止弹幕。
                    if (viewModel.liveInfo.value?.isLiving != true) {
                        // States -1 and 7 stop the danmaku view, but only when the content is not
                        // living.
                        danmakuView.stop()
                    }
                }
                // States 6 and 3 pause the view, again only when not living, so a live stream
                // keeps scrolling.
                6,
                3 -> {
                    if (viewModel.liveInfo.value?.isLiving != true) {
                        danmakuView.pause()
                    }
                }
                5 -> {
                    // 修复播放器与弹幕系统之间的同步偏差。
                    if (abs(renderer.playerControl.currentPosition - danmakuView.getCurrentTime()) > 300) {
                        // Example: player at 10000 and danmaku at 9500 differ by 500, which is
                        // over 300, so the view seeks to 10000 before resuming. A gap of 200 just
                        // resumes.
                        danmakuView.seekTo(renderer.playerControl.currentPosition.toLong())
                    }
                    danmakuView.resume()
                }
            }
        }


        // If the live info has not arrived yet, the danmaku view is never prepared here.
        val liveInfo = viewModel.liveInfo.value ?: return
        when {
            // Only the action "record" loads the recorded list. Any other value, including null,
            // gets the empty parser.
            liveInfo.action == "record" -> loadRecordedDanmaku(danmakuView)
            else -> setEmptyParser(danmakuView)
        }
    }

    /** 录播：从网络加载全部弹幕，准备完成后添加到弹幕系统中。 */
    private fun loadRecordedDanmaku(danmakuView: IDanmakuView) {
        // Holds items fetched before the view reports prepared(). Both prepared() and the fetch
        // coroutine touch it under its lock.
        val preparedDanmakuList = arrayListOf<BaseDanmaku>()
        danmakuView.setCallback(object : DrawHandler.Callback {
            override fun drawingFinished() {
            }

            override fun danmakuShown(d: BaseDanmaku) {
            }

            override fun updateTimer(reason: DanmakuTimer) {
            }

            override fun prepared() {
                // 已准备情况下，如果存在则缓存的弹幕项，将其添加到弹幕系统中。
                synchronized(preparedDanmakuList) { if (preparedDanmakuList.isNotEmpty()) {
                    // Items buffered while the view was still preparing are added once, then
                    // cleared so they are not added twice.
                    addDanmakus(danmakuView, preparedDanmakuList)
                    preparedDanmakuList.clear()
                } }
            }
        })
        // The parser returns no items, so the view starts empty and the fetched list is added
        // afterwards.
        danmakuView.prepare(object : BaseDanmakuParser() {
            override fun parse(): IDanmakus {
                return Danmakus()
            }
        }, danmakuConfig)
        coroutineScope
            .launch(Dispatchers.Main) {
                // A missing live id falls back to 0. A null result adds nothing.
                val normalList = AppServiceLocator.liveApi.getBulletScreen(viewModel.liveInfo.value?.id ?: 0).awaitLocalContent()
                if (normalList != null) {
                    val danmakuList = normalList.map { danmaku ->
                        createDanmakuItem(danmaku)
                    }
                    // The isPrepared check and the buffering share the lock with prepared(). This
                    // stops prepared() from draining the buffer between the check and addAll and
                    // leaving items unshown.
                    synchronized(preparedDanmakuList) { when {
                        danmakuView.isPrepared() -> {
                            // 如果已准备完成，直接将全部弹幕列表添加到弹幕系统中
                            addDanmakus(danmakuView, danmakuList)
                        }
                        else -> {
                            // 否则缓存弹幕列表。
                            preparedDanmakuList.addAll(danmakuList)
                        }
                    } }
                }
            }
    }

    /** 将弹幕项逐个添加到弹幕系统中。 */
    private fun addDanmakus(danmakuView: IDanmakuView, danmakuList: List<BaseDanmaku>) {
        // Logs the count before adding, once per batch.
        LogDispatcher.info(tag, "loadDanmakuList: ${danmakuList.size}")
        danmakuList.forEach { danmaku ->
            danmakuView.addDanmaku(danmaku)
        }
    }

    /** 解析网络接口弹幕，一次性加载到弹幕系统中。 */
    private fun loadNetworkDanmaku(danmakuView: IDanmakuView) {
        danmakuView.setCallback(object : DrawHandler.Callback {
            override fun drawingFinished() {}
            override fun danmakuShown(d: BaseDanmaku) {}
            override fun updateTimer(reason: DanmakuTimer) {}
            override fun prepared() {}
        })
        danmakuView.prepare(object : BaseDanmakuParser() {
            override fun parse(): IDanmakus {
                LogDispatcher.info(tag, "parse: network is loading.")
                val normalList = AppServiceLocator.liveApi.getBulletScreen(viewModel.liveInfo.value?.id ?: 0).executeForBody(requireContext())
                LogDispatcher.info(tag, "parse: network loaded.")
                return Danmakus().also { parser ->
                    synchronized(parser.obtainSynchronizer()) {
                        normalList?.forEachIndexed { index, danmaku ->
                            parser.addItem(createDanmakuItem(danmaku).also {
                                it.index = index
                            })
                        }
                    }
                    LogDispatcher.info(tag, "parse: ${parser.size()}")
                }
            }
        }, danmakuConfig)
    }

    /** 创建一个空解析器，使弹幕系统能够正常运行，以后通过 [addDanmakus] 添加弹幕项。 */
    private fun setEmptyParser(danmakuView: IDanmakuView) {
        // Unlike loadRecordedDanmaku, no DrawHandler callback is set here, and items come only
        // from later addDanmakus calls.
        danmakuView.prepare(object : BaseDanmakuParser() {
            override fun parse(): IDanmakus {
                return Danmakus()
            }
        }, danmakuConfig)
    }
}
