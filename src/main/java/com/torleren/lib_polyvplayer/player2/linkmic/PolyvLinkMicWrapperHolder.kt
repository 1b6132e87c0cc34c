/*
 * Headless fragment, looked up per activity under one tag, that wraps PolyvLinkMicWrapper behind
 * IPolyvLinkMicManager and keeps paint, video, audio and joined flags that outlive individual
 * controller fragments. initLinkMic reads the channel id stored in arguments at creation and
 * registers a single dispatcher with the wrapper. Handlers added later go into that dispatcher
 * rather than into the wrapper. setupLocalVideo and switchCamera do nothing until initLinkMic has
 * run; most other calls forward straight to the wrapper.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.content.Context
import android.os.Bundle
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.annotation.RequiresPermission
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback
import com.easefun.polyv.linkmic.IPolyvLinkMicManager
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.easefun.polyv.linkmic.PolyvLinkMicEngineConfig
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper
import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus
import com.easefun.polyv.thirdpart.blankj.utilcode.util.Utils
import com.torleren.util.kotlin.getOrAddFragmentByTag
import app.player.LinkMicEventDispatcher

class PolyvLinkMicWrapperHolder @JvmOverloads constructor(
    private val wrapper: PolyvLinkMicWrapper = PolyvLinkMicWrapper.getInstance()
) : Fragment(), IPolyvLinkMicManager {
    companion object {
        const val CHANNEL_ID_KEY = "channelId"
        /**
         * The factory lambda stores channelId, possibly null, in the new holder's arguments under
         * CHANNEL_ID_KEY for initLinkMic to read.
         */
        fun getOrCreate(activity: FragmentActivity, channelId: String? = null) =
            activity.supportFragmentManager.getOrAddFragmentByTag(
                tag = "linkMicWrapperHolder",
                clazz = PolyvLinkMicWrapperHolder::class.java,
                commitNow = true
            ) { PolyvLinkMicWrapperHolder().also { it.arguments = (it.arguments ?: Bundle()).also { bundle -> bundle.putString(CHANNEL_ID_KEY, channelId) } } }
    }

    /**
     * 是否已初始化
     */
    private var initialized = false

    /**
     * 是否已加入
     */
    var joined = false
        private set

    /**
     * 是否开启画笔
     */
    var isPaintOn = false

    /**
     * 是否开启视频
     */
    var isVideoOn = false

    /**
     * 是否开启音频
     */
    var isAudioOn = false
    val engineConfig: PolyvLinkMicEngineConfig
        get() = wrapper.engineConfig

    var joinStatusLiveData = MutableLiveData(false)

    /**
     * This defaults to a no-op. observeJoinStatus replaces it, and setJoinedAndNotify invokes it
     * with each new joined value.
     */
    var joinCallback: (Boolean) -> Unit = {}

    @RequiresPermission(anyOf = ["android.permission.CAMERA", "android.permission.RECORD_AUDIO"])
    fun initLinkMic() {
        // Repeated calls return here, so the wrapper is initialised and the dispatcher registered
        // once per holder.
        if (initialized) return
        // Missing arguments give null, and a missing key gives an empty string.
        val channelId = arguments?.getString(CHANNEL_ID_KEY, "")
        wrapper.init(Utils.getApp())
        wrapper.intialConfig(channelId)
        wrapper.addEventHandler(eventHandlers)
        initialized = true
    }

    fun setJoinedAndNotify(joined: Boolean) {
        this.joined = joined
        joinCallback(joined)
    }

    fun getLinkStatus(
        callback: PolyvrResponseCallback<PolyvLinkMicJoinStatus>?,
        roomId: String?,
        sessionId: String?,
        getStatus: Boolean
    ) = wrapper.getLinkStatus(
        callback,
        roomId,
        sessionId,
        getStatus
    )

    override fun addEventHandler(handler: PolyvLinkMicAGEventHandler?) {
        // Handlers are added to the local dispatcher, which initLinkMic registered with the
        // wrapper; a null handler is ignored.
        handler?.let { eventHandlers.add(handler) }
    }

    override fun createRendererView(context: Context?): SurfaceView =
        wrapper.createRendererView(context)

    override fun destroy(relativeLayout: ViewGroup?) = wrapper.destroy(relativeLayout)

    override fun enableLocalVideo(enabled: Boolean) = wrapper.enableLocalVideo(enabled)

    override fun getLinkMicUid(): String = wrapper.linkMicUid

    override fun isJoinStatus(): Boolean = wrapper.isJoinStatus

    override fun joinChannel(channelId: String?) = wrapper.joinChannel(channelId)

    override fun joinChannel(channelId: String?, uid: Int) = wrapper.joinChannel(channelId, uid)

    override fun leaveChannel() = wrapper.leaveChannel()

    override fun muteLocalAudio(mute: Boolean): Int = wrapper.muteLocalAudio(mute)

    override fun muteLocalVideo(mute: Boolean): Int = wrapper.muteLocalVideo(mute)

    override fun onDestroy() {
        super.onDestroy()

        // A NullPointerException from destroying the wrapper without a layout is swallowed, so
        // fragment teardown continues.
        try {
            wrapper.destroy(null)
        } catch (_: NullPointerException) {
        }
    }

    override fun removeEventHandler(handler: PolyvLinkMicAGEventHandler?) {
        eventHandlers.remove(handler)
    }

    override fun setPPTStatus(pptStatus: Boolean) = wrapper.setPPTStatus(pptStatus)

    override fun setupLocalVideo(
        surfaceView: SurfaceView?,
        renderMode: Int,
        uid: Int
    ): Int {
        // Before initLinkMic this returns -1 instead of calling into the wrapper.
        return if (initialized) wrapper.setupLocalVideo(surfaceView, renderMode, uid)
        else -1
    }

    override fun setupRemoteVideo(surfaceView: SurfaceView?, renderMode: Int, uid: Int) =
        wrapper.setupRemoteVideo(surfaceView, renderMode, uid)

    override fun switchCamera() {
        if (initialized) wrapper.switchCamera()
    }

    override fun switchRoleToAudience() = wrapper.switchRoleToAudience()

    override fun switchRoleToBroadcaster() = wrapper.switchRoleToBroadcaster()

    /**
     * This single dispatcher is shared by initLinkMic and the add and remove methods. As a
     * property initializer, it exists before any of them can run.
     */
    private val eventHandlers = LinkMicEventDispatcher()
}
