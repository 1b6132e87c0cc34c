/*
 * Keeps a process-wide registry of the media player services and stops them one at a time, by
 * type, or after a delay. The player and DLNA service class names are turned lazily into pairs of
 * service class and the type read from its MediaPlayerServiceType annotation, and
 * stopServicesOfType filters on those pairs. Each delayed stop is tracked in three maps keyed by
 * service class: the posted Runnable, the uptime deadline and the requested delay. scheduleStop
 * clears any earlier entry through cancelScheduledStop before it posts a new stop on the main
 * looper. active and currentInfo are plain shared fields that callers read and write.
 */
package com.torleren.services

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.torleren.bean.IdGetter
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.util.ObjectCopier
import com.torleren.util.kotlin.isType

/** 【播放服务组】管理 */
object MediaServiceManager {

    /**
     * This service is listed only by its name string, so it is reached through Class.forName in
     * serviceTypes rather than through a class literal.
     */
    const val COURSE_AUDIO_SERVICE = "com.torleren.services.audio.CourseAudioPlayerService"

    /**
     * stopOtherServices only stops the services in this array; the DLNA services are left out
     * there but are included in serviceTypes.
     */
    private val playerServices = arrayOf<String>(
        //视频
        FloatVideoWindowService::class.java.name,
        //音频
        AudioPlayerService::class.java.name,
        COURSE_AUDIO_SERVICE
    )

    val dlnaServices = arrayOf<String>(
        //dlna服务
        "com.torleren.services.dlna.DlnaMediaService"
    )

    /** 服务的类型, 第一个为Service类, 第二个为[MediaPlayerServiceType]中注解的类型. */
    @Suppress("UNCHECKED_CAST")
    private val serviceTypes by lazy {
        (playerServices + dlnaServices).map {
            // On first access of serviceTypes, Class.forName throws if a listed name cannot be
            // loaded, and the !! below throws if the class has no MediaPlayerServiceType
            // annotation; either failure surfaces in the first stopServicesOfType call.
            val c = Class.forName(it) as Class<out BaseMediaPlayerNotificationService>
            Pair(
                c,
                c.getAnnotation(MediaPlayerServiceType::class.java)!!.value
            )
        }.toTypedArray()
    }

    var active = false

    /**
     * 停止其他播放服务
     * @param service 通过哪个播放器服务调用, null表示全部停掉
     */
    @JvmStatic
    fun stopOtherServices(context: Context, service: Class<out BaseMediaPlayerNotificationService>?) {
        playerServices.forEach {
            // If service is null, service?.name is null and matches no entry, so every player
            // service is stopped; otherwise only the caller's own service is spared.
            if (service?.name != it) {
                context.stopService(Intent().apply { setClassName(context.packageName, it) })
            }
        }
    }

    /**
     * 保存播放状态.
     */
    data class PlayableDetailInfo(
        val playerServiceClass: Class<out BaseMediaPlayerNotificationService>,
        val playableDetailInfo: IdGetter
    ) {

        /**
         * Takes the runtime class of the given service instance, so a subclass instance records
         * the subclass, not its parent.
         */
        constructor(
            playService: BaseMediaPlayerNotificationService,
            playableDetailInfo: IdGetter
        ) : this(playService.javaClass, playableDetailInfo)

        /**
         * Both parts must hold: the ids must agree through ObjectCopier.isSameId and the service
         * class must be equal, so the same item played in another service does not match.
         */
        fun matches(
            playableDetailInfo: IdGetter,
            playerServiceClass: Class<out BaseMediaPlayerNotificationService>
        ) =
            ObjectCopier.isSameId(
                this.playableDetailInfo,
                playableDetailInfo
            ) &&
                    playerServiceClass == this.playerServiceClass
    }

    //<editor-fold desc="延时停止">
    /**
     * 取消延时停止的服务
     */
    @JvmStatic
    fun cancelScheduledStop(service: Class<out BaseMediaPlayerNotificationService>) {
        // With nothing scheduled for this class the call is a no-op; otherwise the posted Runnable
        // is removed so it cannot fire, and the entries in all three maps are cleared together.
        if (pendingStops.containsKey(service)) {
            pendingStops[service]?.let { mainHandler.removeCallbacks(it) }
            pendingStops.remove(service)
            stopTimes.remove(service)
            stopDurations.remove(service)
        }
    }

    /**
     * 取消延时停止的服务
     */
    fun cancelStopFor(service: BaseMediaPlayerNotificationService) {
        cancelScheduledStop(service.javaClass)
    }

    /**
     * The stop Runnables are posted to the main looper, so they always run on the main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val pendingStops =
        mutableMapOf<Class<out BaseMediaPlayerNotificationService>, Runnable>()

    private val stopTimes =
        mutableMapOf<Class<out BaseMediaPlayerNotificationService>, Long>()

    private val stopDurations =
        mutableMapOf<Class<out BaseMediaPlayerNotificationService>, Long>()

    /** 获取某个服务停止的时间, 未来某个时刻 */
    @JvmStatic
    fun getStopTime(targetService: Class<out BaseMediaPlayerNotificationService>): Long? {
        // Returns null when no stop has been scheduled; the value is in the
        // SystemClock.uptimeMillis time base, not wall-clock time.
        return stopTimes[targetService]
    }

    /** 获取某个服务停止的时间, 距离现在的时延 */
    @JvmStatic
    fun getStopDuration(targetService: Class<out BaseMediaPlayerNotificationService>): Long? {
        return stopDurations[targetService]
    }

    /**
     * @param behindTime 一定的延时后销毁
     */
    @JvmStatic
    fun scheduleStop(
        context: Context,
        behindTime: Long,
        operationClass: Class<out BaseMediaPlayerNotificationService>
    ) {
        cancelScheduledStop(operationClass)

        // Holding the application context means the pending Runnable keeps no reference to the
        // context that was passed in.
        val ctx = context.applicationContext

        // The dismiss broadcast goes out before the service is stopped, and the pending entry is
        // dropped last.
        val stopAction = Runnable {
            ctx.sendBroadcast(Intent(ServiceActions.DISMISS_ACTION))
            ctx.stopService(Intent(ctx, operationClass))
            pendingStops.remove(operationClass)
        }

        stopDurations[operationClass] = behindTime

        // For example, at uptime 10_000 ms a behindTime of 60_000 gives a target of 70_000;
        // postAtTime uses the same uptime base, so time spent in deep sleep does not count toward
        // the delay.
        val target = SystemClock.uptimeMillis() + behindTime

        pendingStops[operationClass] = stopAction

        stopTimes[operationClass] = target

        mainHandler.postAtTime(stopAction, target)
    }
    //</editor-fold>

    /**
     * 根据类型种类停止服务
     */
    fun stopServicesOfType(context: Context, serviceType: Int) {
        // Each registered service whose annotated type passes isType against serviceType gets a
        // stopService call; the first call triggers the reflective setup of serviceTypes.
        serviceTypes.forEach { (service, type) ->
            if (type.isType(serviceType)) {
                context.stopService(Intent(context, service))
            }
        }
    }

    /**
     * 当前信息
     */
    var currentInfo: PlayableDetailInfo? = null
}
