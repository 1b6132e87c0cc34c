package com.torleren.ui.videoPlayer.installer

import androidx.fragment.app.FragmentActivity

/**
 * 安装器事件监听接口类
 */
interface InstallerCallback {
    /**
     * 在开始安装之前回调
     */
    fun onStart(activity: FragmentActivity)

    /**
     * 安装器结果回调
     * @param activity 安装目标activity
     * @param success 结果是否成功
     */
    fun onResult(activity: FragmentActivity, success: Boolean)
}
