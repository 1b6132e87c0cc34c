/*
 * Takes the fragment's root view as the typed video view and passes it to PolyvVideoViewSetup
 * together with the state listener and a reference to pptShowListener. The player is released and
 * destroyed when the view is torn down. Subclasses must return a VideoView instance from
 * onCreateView, because the cast in onViewCreated is unchecked.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import android.view.View
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.torleren.base.fragment.BaseFragment
import app.player.PolyvVideoViewSetup

/**
 * 初始化[PolyvCommonVideoView]并提供生命周期管理。
 */
abstract class BasePolyvVideoFragment<VideoView : PolyvCommonVideoView<*,*>> : BaseFragment() {

    private val tag: String = "KW_PolyvVideoVideoFragment"

    /**
     * Assigned only in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoView: VideoView

    var pptShowListener: IPolyvVideoViewListenerEvent.OnPPTShowListener? = null

    var stateListener = ListenerCollection()

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before it is destroyed, and both happen after the superclass has
        // handled the view teardown.
        videoView.release(true)
        videoView.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        videoView = view as VideoView
        // ::pptShowListener passes a property reference rather than the current value, so the
        // setup helper can read whatever listener is assigned later.
        PolyvVideoViewSetup.bindPlayerWithProvider(requireContext(), videoView, stateListener, ::pptShowListener)
    }

}
