/*
 * Media controls registered under a route path. It provides a broadcast intent that pauses playing
 * services, stops services selected by type bits, and stops the floating video window when an
 * activity takes over playback.
 */
package com.torleren.component_media

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.AppConstants
import com.torleren.base.app.MediaProvider
import com.torleren.services.MediaServiceManager
import com.torleren.services.ServiceActions
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.util.kotlin.hasFlag

/**
 * 统一媒体播放（/media/iProvider）：音频、浮窗视频与投屏服务的暂停、停止与接管.
 */
@Route(path = "/media/iProvider")
class MediaProviderImpl : MediaProvider, IProvider {

    override fun init(context: Context?) {
    }

    /** 暂停正在播放的媒体服务的广播（各播放服务的通知栏接收器处理 [ServiceActions.PAUSE]）. */
    override fun getServiceIntent(): Intent =
        Intent(ServiceActions.PAUSE).setPackage(AppConstants.PACKAGE_NAME)

    /** 停止类型含 [flags] 中任一位的播放服务. */
    override fun stopMediaService(context: Context, flags: Int) {
        var bit = 1
        // Walks single bits upward while bit is at most flags. Flags 5 (binary 101) stops types 1
        // and 4, and the loop ends at 8. Zero or negative flags skip the loop. A shift past bit 30
        // turns the value negative and ends it.
        while (bit in 1..flags) {
            if (flags.hasFlag(bit)) {
                MediaServiceManager.stopServicesOfType(context, bit)
            }
            bit = bit shl 1
        }
    }

    /** 由[activity]接管播放：关闭浮窗视频. */
    override fun attachActivity(activity: Activity) {
        // Stopping the floating window service hands playback to the activity.
        activity.stopService(Intent(activity, FloatVideoWindowService::class.java))
    }
}
