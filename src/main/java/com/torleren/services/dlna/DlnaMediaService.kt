/*
 * A notification-backed service that casts one item to a remote device. onStartCommand reads the
 * detail, the device and the presenter class name from the intent and broadcasts a pending state.
 * It then resolves the address in a coroutine and hands it to LelinkCoroutineController. Each
 * state change is stored in playState and broadcast as ACTION_PLAY_STATE. The binder returned from
 * onBind lets a player screen start, pause and seek, and a receiver answers device queries between
 * onCreate and onDestroy.
 */
package com.torleren.services.dlna

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.torleren.base.app.AppConstants
import com.torleren.bean.IdGetter
import com.torleren.bean.LelinkPlayerInfo
import com.torleren.bean.LelinkServiceInfo
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.base.app.MediaProvider
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.MediaPlayerServiceType
import com.torleren.services.ServiceActions
import com.torleren.lib_lelink.LelinkCoroutineController
import com.torleren.util.LogDispatcher
import kotlinx.coroutines.launch

/**
 * Dlna（乐联）投屏播放服务：解析播放地址后交给选中的远程设备播放，并以通知栏展示投屏状态。
 *
 * 启动参数见[createServiceIntent]：详情"detail"、地址解析器"module"、起始位置"currentPosition"、
 * 远程设备"remoteDevice"、回到详情页的"paddingIntent"。
 */
@MediaPlayerServiceType(MediaProvider.FLAG_PLAY_VIDEO or MediaProvider.FLAG_NOTIFICATION)
open class DlnaMediaService<PlayableDetail, Presenter : DlnaMediaService.PlayerPresenter<PlayableDetail>> :
    BaseMediaPlayerNotificationService(false) where PlayableDetail : IdGetter, PlayableDetail : Parcelable {

    /**
     * 投屏内容的地址解析
     */
    interface PlayerPresenter<PlayableDetail> {
        /**
         * 内容类型
         */
        fun getType(playableDetail: PlayableDetail): Int

        /**
         * 解析投屏播放地址，无法播放时为null
         */
        suspend fun resolveUrl(context: Context, serviceIntent: Intent, playableDetail: PlayableDetail): String?
    }

    /** 当前投屏的内容 */
    var playableDetail: PlayableDetail? = null
        private set

    /** 当前投屏的设备 */
    var remoteDevice: LelinkServiceInfo? = null
        private set

    /** 交给设备播放的地址 */
    var castUrl: String? = null
        private set

    /** 投屏的起始位置 */
    var startPosition: Int = 0
        private set

    /** 播放状态，取值同PlayerStateSet */
    var playState: Int = 0
        /**
         * Every change goes through updateState, which also broadcasts the new value.
         */
        private set

    private var paddingIntent: Intent? = null

    /**
     * 回答[QueryRemoteDeviceBroadcast]的远程设备查询
     */
    private val queryReceiver = object : IntentFilterBroadcastReceiver(ServiceActions.ACTION_QUERY_REMOTE_DEVICE) {
        override fun onReceive(context: Context, intent: Intent) {
            // Answers only after onStartCommand has set a device; before that, queries get no
            // reply.
            val device = remoteDevice ?: return
            sendBroadcast(Intent(ServiceActions.ACTION_REMOTE_DEVICE_FOUND)
                .setPackage(AppConstants.PACKAGE_NAME)
                .putExtra("remoteDevice", device))
        }
    }

    override val completionTitle: String get() = remoteDevice?.name ?: ""

    /**
     * Empty unless the detail is also a MediaPlayable with a title.
     */
    override val mediaName: String get() = (playableDetail as? com.torleren.bean.MediaPlayable)?.title ?: ""

    override val contentIntent: Intent get() = paddingIntent ?: Intent()

    /**
     * 播放界面的控制：位置与状态为设备最近一次回报的值
     */
    private val binder = object : DlnaPlayerService.DlnaPlayerStub() {
        // Reports the position given at start or by the last seekTo, not a position read back from
        // the device.
        override fun getCurrentPosition(): Int = startPosition

        override fun getDuration(): Int = 0

        // True only while playState is 5, the value that onStarted sets.
        override fun isPlaying(): Boolean = playState == 5

        override fun start() {
            // Does nothing until a cast URL has been resolved.
            if (castUrl != null) {
                LelinkCoroutineController.resume()
                onStarted()
            }
        }

        override fun pause() {
            this@DlnaMediaService.pause()
        }

        override fun seekTo(position: Int) {
            startPosition = position
            LelinkCoroutineController.seekTo(position)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        // The base onBind result is discarded; clients receive this service's DlnaPlayerStub.
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        queryReceiver.register(this)
    }

    override fun onDestroy() {
        unregisterReceiver(queryReceiver)
        // Listeners get a final state 0 before the base class tears the service down.
        updateState(0)
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent carries no cast parameters, so nothing is started.
        if (intent == null) return START_NOT_STICKY
        // The extras hold the app's own Parcelable types, and unparcelling them needs this class's
        // loader.
        intent.setExtrasClassLoader(javaClass.classLoader)
        val detail = intent.getParcelableExtra<Parcelable>("detail") as? PlayableDetail
        val device = intent.getParcelableExtra<LelinkServiceInfo>("remoteDevice")
        val presenterName = intent.getStringExtra("module")
        // All three extras are required; if any is missing, the service logs and stops itself.
        if (detail == null || device == null || presenterName == null) {
            LogDispatcher.error(TAG, "onStartCommand: 缺少投屏参数 $intent")
            stopSelf()
            return START_NOT_STICKY
        }
        // Builds the presenter named by the "module" extra through reflection, so it needs a
        // no-argument constructor; an unknown name throws here.
        val presenter = Class.forName(presenterName).getDeclaredConstructor().newInstance() as Presenter
        playableDetail = detail
        remoteDevice = device
        startPosition = intent.getIntExtra("currentPosition", 0)
        paddingIntent = intent.getParcelableExtra("paddingIntent")
        preparePlayback(paddingIntent, detail)
        // State 1 is broadcast before the URL resolves, so listeners see the pending cast at once.
        updateState(1)
        // Resolution suspends in the service's lifecycle scope, so it is cancelled if the service
        // is destroyed first.
        lifecycleScope.launch {
            val url = presenter.resolveUrl(this@DlnaMediaService, intent, detail)
            // Null and empty URLs both go to onError, which broadcasts -1.
            if (url.isNullOrEmpty()) {
                onError("无法获取投屏地址")
            } else {
                // 交给远程设备播放；设备的播放进度与状态由设备回报
                castUrl = url
                // The device starts from startPosition as read from the intent, or as moved by
                // seekTo since.
                LelinkCoroutineController.startPlay(LelinkPlayerInfo().apply { type = presenter.getType(detail); this.url = url; startPosition = this@DlnaMediaService.startPosition; lelinkServiceInfo = device })
                onStarted()
            }
        }
        return START_NOT_STICKY
    }

    override fun onStarted() {
        updateState(5)
    }

    override fun onCompleted() {
        // The completed state is broadcast before the base class handles completion.
        updateState(7)
        super.onCompleted()
    }

    override fun onError(message: String) {
        updateState(-1)
        super.onError(message)
    }

    override fun pause() {
        LelinkCoroutineController.pause()
        // Pauses from the binder and from the service both end here, so each one sends state 4.
        updateState(4)
    }

    private fun updateState(state: Int) {
        playState = state
        sendBroadcast(Intent(ServiceActions.ACTION_PLAY_STATE)
            .setPackage(AppConstants.PACKAGE_NAME)
            .putExtra("playState", state))
    }

    companion object {
        private const val TAG = "KW_DlnaMediaService"

        /**
         * 绑定/停止投屏服务用的intent
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, DlnaMediaService::class.java)

        /**
         * 开始投屏的intent
         */
        @JvmStatic
        fun <PlayableDetail> createServiceIntent(
            context: Context,
            presenterClass: Class<out PlayerPresenter<PlayableDetail>>,
            playableDetail: PlayableDetail,
            currentPosition: Int,
            remoteDevice: LelinkServiceInfo,
            paddingIntent: Intent
        ): Intent where PlayableDetail : IdGetter, PlayableDetail : Parcelable =
            createIntent(context)
                .putExtra("detail", playableDetail)
                .putExtra("module", presenterClass.name)
                .putExtra("currentPosition", currentPosition)
                .putExtra("remoteDevice", remoteDevice)
                .putExtra("paddingIntent", paddingIntent)
    }
}
