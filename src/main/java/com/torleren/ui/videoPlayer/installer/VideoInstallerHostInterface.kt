/*
 * Contract a video host implements so installers can read its video and launch Intent, start
 * services, finish it, reach its fragment manager and set the main media view. As a LifecycleOwner
 * it also exposes its lifecycle.
 */
package com.torleren.ui.videoPlayer.installer

import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment

interface VideoInstallerHostInterface<VideoInfo> : LifecycleOwner
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    val supportFragmentManager: FragmentManager

    /**
     * 返回当前宿主活动上下文
     */
    val context: FragmentActivity

    /**
     * 返回视频详情数据
     */
    fun getVideoInfo(): VideoInfo

    /**
     * 获取当前被安装的[context]的intent
     */
    fun getIntent(): Intent

    fun finish()

    /**
     * 通过给和视频相关的context，启动指定服务
     */
    fun startService(intent: Intent): ComponentName?

    /**
     * 将[fragment]设置为视频显示的主媒体视图
     */
    fun setMediaViewFragment(fragment: AbsMediaViewFragment<VideoInfo>)
}
