package player

import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager

/**
 * What a live screen exposes of its current player: the Polyv video view and chat manager, the
 * containers for overlays, and the basic controls.
 */
interface LivePlayerControl {

    fun getVideoView(): PolyvCommonVideoView<*, *>?

    fun getChatManager(): PolyvChatManager?

    fun getContainerView(): ViewGroup?

    fun getOverlayContainer(): ViewGroup?

    fun getSessionId(): String?

    fun isPlaying(): Boolean

    fun isPlayerReady(): Boolean

    fun seekTo(time: Int)

    fun setLiveTitle(title: CharSequence?)

    fun setFullScreen(fullScreen: Boolean)

    fun setLayoutMode(layoutMode: Int)

    fun setMuted(muted: Boolean)
}
