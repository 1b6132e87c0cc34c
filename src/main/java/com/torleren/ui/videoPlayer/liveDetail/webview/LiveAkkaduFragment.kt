package com.torleren.ui.videoPlayer.liveDetail.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torleren.base.fragment.BaseFragment

/**
 * The simultaneous-interpretation (Akkadu) room of a live. It keeps the room and which audio the
 * viewer listens to: the original sound of the player or the translation of the room. While the
 * translation plays, the player's own sound is muted (see subclasses).
 */
open class LiveAkkaduFragment : BaseFragment() {

    /** The interpretation room id; "" when the live has none. */
    val room: String
        get() = arguments?.getString(KEY_ROOM) ?: ""

    /** True while the translation is chosen over the original sound. */
    var translationOn = false
        private set

    /** True while the player's own sound is muted. */
    var audioMuted = false
        private set

    fun setRoom(room: String) {
        arguments = (arguments ?: Bundle()).apply { putString(KEY_ROOM, room) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun switchToTranslation() {
        translationOn = true
        muteAudio()
    }

    fun switchToOriginal() {
        translationOn = false
        unmuteAudio()
    }

    /** Whether the player's sound follows the chosen audio (only with a room and the translation on). */
    fun isAudioSyncEnabled(): Boolean = room.isNotEmpty() && translationOn

    open fun muteAudio() {
        audioMuted = true
    }

    open fun unmuteAudio() {
        audioMuted = false
    }

    companion object {
        private const val KEY_ROOM = "room"
    }
}
