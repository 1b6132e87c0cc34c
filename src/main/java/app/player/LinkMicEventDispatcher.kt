/*
 * Fans each link-mic event out to every handler in a collection, so the SDK sees a single
 * PolyvLinkMicAGEventHandler. Through delegation, the class is itself that collection, so add and
 * remove on the dispatcher change the same handlers that receive events. The default collection is
 * a set, so a handler added twice is still called once per event. Only the audio-quality and
 * volume callbacks also run the superclass version before forwarding.
 */
package app.player

import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.plv.rtc.PLVARTCAudioVolumeInfo

@Suppress("unused")
class LinkMicEventDispatcher(
    private val handlers: MutableCollection<PolyvLinkMicAGEventHandler> =
        mutableSetOf<PolyvLinkMicAGEventHandler>()
) : PolyvLinkMicAGEventHandler(),
    MutableCollection<PolyvLinkMicAGEventHandler> by handlers {


    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
        super.onAudioQuality(uid, quality, delay, lost)
        handlers.forEach {
            it.onAudioQuality(uid, quality, delay, lost)
        }
    }

    /**
     * speakers may be null and is passed on unchanged, so each handler must cope with null.
     */
    override fun onAudioVolumeIndication(speakers: Array<out PLVARTCAudioVolumeInfo>?, totalVolume: Int) {
        super.onAudioVolumeIndication(speakers, totalVolume)
        handlers.forEach {
            it.onAudioVolumeIndication(speakers, totalVolume)
        }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        handlers.forEach {
            it.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        handlers.forEach {
            it.onJoinChannelSuccess(channel, uid, elapsed)
        }
    }

    override fun onLeaveChannel() {
        handlers.forEach {
            it.onLeaveChannel()
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        handlers.forEach {
            it.onUserJoined(uid, elapsed)
        }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        handlers.forEach {
            it.onUserMuteAudio(uid, muted)
        }
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        handlers.forEach {
            it.onUserMuteVideo(uid, muted)
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        handlers.forEach {
            it.onUserOffline(uid, reason)
        }
    }

}
