/*
 * Binds to an audio playback service over AIDL while the fragment is attached, and exposes it
 * through the control and speed interfaces the render base requires. onAttach binds with
 * BIND_AUTO_CREATE. The connection stores the proxy in service and registers a callback that posts
 * each play state into mutableStatus, and onDetach unregisters that callback and unbinds. Every
 * control goes through the nullable service, so reads fall back to fixed defaults and writes do
 * nothing before the connection, after a disconnect, or on RemoteException.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.widget.MediaController
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.audio.IMediaPlayerInterface
import com.torleren.services.audio.IPlayStateCallback

/**
 * 基于AIDL的[PlayRender]
 * 实现最小播放接口
 *
 * @see PlayRender
 */
abstract class BaseAudioPlayerAidlRenderFragment<PlayConfig : Any?> : BaseRenderFragment<PlayConfig>() {
    /**
     * Set only by the connection callbacks: it is null before binding completes and after a
     * disconnect, and every control treats null as no service.
     */
    var service: IMediaPlayerInterface? = null

    private val serviceConnection = object : ServiceConnection {

        // One listener instance per connection, so the stub that is registered is the same object
        // that is later unregistered.
        private val playbackStateListener: PlaybackStateListener = PlaybackStateListener(this@BaseAudioPlayerAidlRenderFragment)

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // Registration happens right after the proxy is obtained, so state updates only start
            // flowing once connected.
            service = IMediaPlayerInterface.Stub.asInterface(binder)
            service?.registerCallback(playbackStateListener)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Must run before service is cleared, because unregisterListener reaches the remote
            // side through service.
            unregisterListener()
            service = null
        }

        fun unregisterListener() {
            // The remote side may already be gone, so a failed unregister is ignored.
            try {
                service?.unregisterCallback(playbackStateListener)
            } catch (e: RemoteException) {
            }
        }
    }

    private class PlaybackStateListener(private val fragment: BaseAudioPlayerAidlRenderFragment<*>) :
        IPlayStateCallback.Stub() {
        override fun onPlayStateChanged(state: Int) {
            // postValue is used because the callback can arrive on a binder thread rather than the
            // main thread.
            fragment.mutableStatus.postValue(state)
        }
    }

    /**
     * 通过intent创建启动服务
     */
    open fun createServiceIntent(context: Context): Intent {
        // Open so subclasses can bind a different service with the same connection logic.
        return AudioPlayerService.createAidlIntent(context)
    }

    /**
     * 通过intent创建启动服务
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unbind in onDetach, so the binding lasts for the whole attached period,
        // views included.
        context.bindService(createServiceIntent(context), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDetach() {
        // The callback is unregistered while service is still set, then the connection is unbound
        // before super.onDetach.
        serviceConnection.unregisterListener()
        requireContext().unbindService(serviceConnection)
        super.onDetach()
    }

    override val playerControl: MediaController.MediaPlayerControl by lazy {
        // Holds only the fragment and reads service on every call, so it keeps working across
        // reconnections.
        ServicePlayerControl(this)
    }

    override val playbackSpeed: PlaybackSpeedHolder by lazy {
        ServiceSpeedControl(this)
    }

    private class ServicePlayerControl(private val fragment: BaseAudioPlayerAidlRenderFragment<*>) :
        MediaController.MediaPlayerControl {
        override fun isPlaying(): Boolean {
            // Like the other getters here, a missing service or a RemoteException yields a neutral
            // default, false in this case.
            return fragment.service?.let {
                try {
                    it.isPlaying
                } catch (e: RemoteException) {
                    false
                }
            } ?: false
        }

        override fun getDuration(): Int {
            return fragment.service?.let {
                try {
                    it.duration
                } catch (e: RemoteException) {
                    0
                }
            } ?: 0
        }

        override fun getBufferPercentage(): Int {
            return fragment.service?.let {
                try {
                    it.bufferPercentage
                } catch (e: RemoteException) {
                    0
                }
            } ?: 0
        }

        override fun pause() {
            fragment.service?.let {
                try {
                    it.pause()
                } catch (e: RemoteException) {
                }
            }
        }

        override fun seekTo(pos: Int) {
            fragment.service?.let {
                try {
                    it.seekTo(pos)
                } catch (e: RemoteException) {
                }
            }
        }

        override fun getCurrentPosition(): Int {
            return fragment.service?.let {
                try {
                    it.currentPosition
                } catch (e: RemoteException) {
                    0
                }
            } ?: 0
        }

        /**
         * These capabilities are fixed and are reported without asking the service.
         */
        override fun canPause(): Boolean = true

        override fun canSeekForward(): Boolean = true

        override fun getAudioSessionId(): Int = 0

        override fun canSeekBackward(): Boolean = true

        override fun start() {
            fragment.service?.let {
                try {
                    it.start()
                } catch (e: RemoteException) {
                }
            }
        }
    }

    private class ServiceSpeedControl(private val fragment: BaseAudioPlayerAidlRenderFragment<*>) : PlaybackSpeedHolder() {

        // 以当前倍速重新设置一次来探测服务是否支持变速
        override val isSpeedChangeable: Boolean
            get() = fragment.service?.let {
                try {
                    // setSpeed's Boolean result is the answer; re-applying the current speed
                    // leaves playback unchanged, e.g. 1.5 is set back to 1.5.
                    it.setSpeed(it.speed)
                } catch (e: RemoteException) {
                    false
                }
            } ?: false

        override var speed: Float
            get() = fragment.service?.let {
                try {
                    it.speed
                } catch (e: RemoteException) {
                    // 1f is reported when there is no service or the call fails.
                    1f
                }
            } ?: 1f
            set(value) {
                fragment.service?.let {
                    try {
                        it.setSpeed(value)
                        // Listeners are only notified after setSpeed returns without throwing;
                        // with no service nothing happens.
                        listeners.forEach { listener ->
                            listener.invoke(value)
                        }
                    } catch (e: RemoteException) {
                    }
                }
            }
    }
}
