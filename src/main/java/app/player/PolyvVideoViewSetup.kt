/*
 * Connects a Polyv video view to a PlayerState. bindPlayer installs listeners that turn player
 * callbacks into numeric state codes, log them, and show a toast on a Polyv play error.
 * applyPlayInfo stores the play parameters and a readable summary of them on the view. The error
 * listener reads that summary back, so calling applyPlayInfo first lets error logs name the video.
 * Error text goes to errorLogger, which does nothing until a caller assigns a sink.
 */
package app.player

import android.content.Context
import android.widget.Toast
import com.easefun.polyv.businesssdk.api.common.player.PolyvBaseVideoView
import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.player.PlayerState
import com.torleren.lib_polyvplayer.player2.player.PolyvEmptyMediaController
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.ViewTag
import kotlin.reflect.KProperty0
import tv.danmaku.ijk.media.player.IMediaPlayer

object PolyvVideoViewSetup {
    private object NoOpErrorLogSink : (String) -> Unit {
        override fun invoke(message: String) = Unit
    }

    /**
     * Handles both error callbacks, and both report state -1. Only the code-based variant also
     * writes to LogDispatcher, and only the PolyvPlayError variant shows a toast.
     */
    private class PlayerErrorListener(
        private val view: PolyvBaseVideoView<*>,
        private val playerState: PlayerState,
        private val context: Context
    ) : IPolyvVideoViewListenerEvent.OnErrorListener {
        override fun onError(what: Int, extra: Int) {
            val playInfoString = view.playInfoStringTag
            val message = buildString {
                append("polyvPlayer-onError ")
                append(what)
                append(' ')
                append(extra)
                append('\n')
                append(playInfoString)
            }

            errorLogger(message)
            LogDispatcher.info(logTag, message)
            playerState.onStateChanged(-1)

        }

        override fun onError(error: PolyvPlayError) {

            playerState.onStateChanged(-1)

            // The stage picks the prefix. For example, error code 2 at stage 1 builds 片头广告播放异常,
            // then the description, then (2-1), then the play path. A non-main stage outside 1 to
            // 3 gets no prefix.
            val message = when (error.playStage) {
                1 -> "片头广告"
                3 -> "片尾广告"
                2 -> "暖场视频"
                else -> if (error.isMainStage) "主视频" else ""
            } + "播放异常" + error.errorDescribe + "(" + error
                .errorCode + "-" + error.playStage + ")" + error.playPath
            error.isMainStage

            errorLogger(
                "polyvPlayer-onError " + error.errorCode + "\n" + error + "\n" + view.playInfoStringTag
            )

            Toast.makeText(
                context, message, Toast.LENGTH_SHORT
            ).show()
        }
    }

    private class PlayerPreparedListener(
        private val playerState: PlayerState
    ) : IPolyvVideoViewListenerEvent.OnPreparedListener {
        override fun onPrepared() {

            playerState.onStateChanged(2)
            LogDispatcher.info(logTag, "onPrepared: ")
        }

        override fun onPreparing() {

            playerState.onStateChanged(1)
            LogDispatcher.info(logTag, "onPreparing")
        }
    }

    /**
     * Forwards PPT events to a listener fixed at bind time, and drops them when that listener is
     * null.
     */
    private class PptShowListenerWrapper(
        private val wrapped: IPolyvVideoViewListenerEvent.OnPPTShowListener?
    ) : IPolyvVideoViewListenerEvent.OnPPTShowListener {
        override fun showNoPPTLive(flag: Boolean) {
            wrapped?.showNoPPTLive(flag)
        }

        override fun showPPTView(status: Int) {
            wrapped?.showPPTView(status)
        }

    }

    /**
     * Reads the property on every event, so the listener it names can be swapped or cleared after
     * binding.
     */
    private class PptShowListenerProvider(
        private val provider: KProperty0<out IPolyvVideoViewListenerEvent.OnPPTShowListener?>
    ) : IPolyvVideoViewListenerEvent.OnPPTShowListener {
        override fun showNoPPTLive(flag: Boolean) {
            provider.get()?.showNoPPTLive(flag)
        }

        override fun showPPTView(status: Int) {
            provider.get()?.showPPTView(status)
        }

    }

    const val logTag: String = "KW_PolyvVideoViewSetup"

    /**
     * Replaceable sink for error text, and the default ignores it. Assign it before errors occur
     * to capture them.
     */
    var errorLogger: (String) -> Unit = NoOpErrorLogSink

    fun bindPlayer(
        context: Context,
        view: PolyvBaseVideoView<*>,
        playerState: PlayerState,
        pptListener: IPolyvVideoViewListenerEvent.OnPPTShowListener?
    ) {
        // Replaces any listeners already set on the view with ones bound to this playerState.
        view.setMediaController(PolyvEmptyMediaController())
        view.setNeedGestureDetector(false)
        view.setOnPPTShowListener(PptShowListenerWrapper(pptListener))
        view.setOnPreparedListener(PlayerPreparedListener(playerState))
        view.setOnVideoPlayListener { isFirst -> onVideoPlay(playerState, isFirst) }
        view.setOnVideoPauseListener { onVideoPause(playerState) }
        view.setOnCompletionListener { onVideoCompletion(playerState) }
        view.setOnErrorListener(PlayerErrorListener(view, playerState, context))
        view.setOnInfoListener { what, extra -> onVideoInfo(playerState, what, extra) }
    }

    fun bindPlayerWithProvider(
        context: Context,
        view: PolyvBaseVideoView<*>,
        playerState: PlayerState,
        pptListenerProvider: KProperty0<out IPolyvVideoViewListenerEvent.OnPPTShowListener?>
    ) {
        // Same wiring as bindPlayer, but the PPT listener is looked up through the property each
        // time an event arrives.
        bindPlayer(context, view, playerState, PptShowListenerProvider(pptListenerProvider))
    }

    fun onVideoPlay(playerState: PlayerState, isFirst: Boolean) {
        LogDispatcher.info(logTag, "onPlay: $isFirst")

        // Play start and buffering end both report 5, so PlayerState cannot tell a play start from
        // a resume after buffering.
        playerState.onStateChanged(5)
    }

    fun onVideoPause(playerState: PlayerState) {

        playerState.onStateChanged(6)
        LogDispatcher.info(logTag, "onPause")
    }

    fun onVideoCompletion(playerState: PlayerState) {
        playerState.onStateChanged(7)
        LogDispatcher.info(logTag, "onCompletion")
    }

    fun onVideoInfo(playerState: PlayerState, what: Int, extra: Int) {
        // Only buffering start and end change state, and every other info code is ignored.
        when (what) {
            IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                playerState.onStateChanged(3)
                LogDispatcher.info(logTag, "开始缓冲")
            }

            IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                playerState.onStateChanged(5)
                LogDispatcher.info(logTag, "缓冲结束")
            }

            else -> return
        }
    }

    fun applyPlayInfo(
        view: PolyvBaseVideoView<*>,
        params: PolyvBaseVideoParams
    ) {
        view.playInfoTag = params
        // The summary is built once here, not at error time, so the error path only reads a stored
        // string.
        val playInfo = StringBuilder()
            .append("videoId:")
            .append(params.videoId)
            .append(", channelId:")
            .append(params.channelId)
            .append(", userId:")
            .append(params.userId)
            .append(", viewerId:")
            .append(params.viewerId)
            .append(", optionsMap:")
            .append(params.optionsMap)
            .toString()
        view.playInfoStringTag = playInfo
    }

    /**
     * Both values are kept on the view through ViewTag, keyed by these resource ids. They
     * therefore stay with that view and are shared by every listener bound to it.
     */
    private var PolyvBaseVideoView<*>.playInfoTag: PolyvBaseVideoParams?
            by ViewTag<PolyvBaseVideoParams>(R.id.viewTag_polyvPlayerParams)
    private var PolyvBaseVideoView<*>.playInfoStringTag: String?
            by ViewTag<String>(R.id.viewTag_polyvPlayerParamsString)
}
