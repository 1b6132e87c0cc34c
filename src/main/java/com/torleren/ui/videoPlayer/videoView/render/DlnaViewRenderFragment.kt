/*
 * Plays video on a remote DLNA player by binding to DlnaMediaService and forwarding every
 * MediaPlayerControl call to the binder interface it returns. Until the service connects, or after
 * it disconnects, getters return 0 or false and commands do nothing. The service reports play
 * state through broadcasts, which the receiver copies into mutableStatus. onAttach binds the
 * service and registers the receiver, and onDetach undoes both, so the two methods must stay
 * paired. Playback speed is fixed and cannot be changed.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.widget.MediaController
import com.torleren.services.ServiceActions
import com.torleren.services.dlna.DlnaMediaService
import com.torleren.services.dlna.DlnaPlayerService

class DlnaViewRenderFragment<PlayConfig> : BaseRenderFragment<PlayConfig>() {

    /**
     * Set only by DlnaServiceConnection; every control call reads it through ?. so calls made
     * before binding finishes are dropped, not queued.
     */
    private var playerService: DlnaPlayerService? = null

    override val playerControl: MediaController.MediaPlayerControl = object : MediaController.MediaPlayerControl {

        override fun canPause(): Boolean = true

        override fun canSeekBackward(): Boolean = true

        override fun canSeekForward(): Boolean = true

        override fun getAudioSessionId(): Int = 0

        override fun getBufferPercentage(): Int = 0

        // A remote call can fail if the service process dies; position then reads as 0 instead of
        // throwing into the MediaController.
        override fun getCurrentPosition(): Int = try {
            playerService?.currentPosition ?: 0
        } catch (e: RemoteException) {
            0
        }

        override fun getDuration(): Int = try {
            playerService?.duration ?: 0
        } catch (e: RemoteException) {
            0
        }

        override fun isPlaying(): Boolean = try {
            playerService?.isPlaying ?: false
        } catch (e: RemoteException) {
            false
        }

        // Failed or unbound commands are dropped silently, so a pause sent during reconnection has
        // no effect.
        override fun pause() {
            try {
                playerService?.pause()
            } catch (e: RemoteException) {
                //ignore
            }
        }

        override fun seekTo(time: Int) {
            try {
                playerService?.seekTo(time)
            } catch (e: RemoteException) {
                //ignore
            }
        }

        override fun start() {
            try {
                playerService?.start()
            } catch (e: RemoteException) {
                //ignore
            }
        }
    }

    override val playbackSpeed: PlaybackSpeedHolder = DlnaPlaybackSpeed()

    class DlnaPlaybackSpeed : PlaybackSpeedHolder() {

        override var speed: Float = 1f

        // The speed field can still be assigned, but it stays in this holder, and callers are told
        // not to offer speed changes.
        override val isSpeedChangeable: Boolean get() = false
    }

    private val serviceConnection: DlnaServiceConnection = DlnaServiceConnection()

    private val playStateUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the "playState" extra sets the status to 0.
            if (intent.action == ServiceActions.PLAY_STATE)
                mutableStatus.value = intent.getIntExtra("playState", 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // BIND_AUTO_CREATE starts the service if it is not already running, so binding alone is
        // enough to bring it up.
        context.bindService(DlnaMediaService.createIntent(requireContext()), serviceConnection, Context.BIND_AUTO_CREATE)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ServiceActions.PLAY_STATE)
        context.registerReceiver(playStateUpdateReceiver, intentFilter)
    }

    override fun onDetach() {
        // Both calls run before super.onDetach, while requireContext() still returns a context;
        // after detach it would throw.
        requireContext().unbindService(serviceConnection)
        requireContext().unregisterReceiver(playStateUpdateReceiver)
        super.onDetach()
    }

    inner class DlnaServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // asInterface wraps the raw binder in the typed player interface that the control
            // calls use.
            playerService = DlnaPlayerService.DlnaPlayerStub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            playerService = null
        }
    }
}
