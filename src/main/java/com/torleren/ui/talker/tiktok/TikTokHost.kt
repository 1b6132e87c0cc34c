/*
 * By default a talker click just calls finishWithResultOk, which each host implements.
 */
package com.torleren.ui.talker.tiktok

/**
 * 承载讲师短视频列表的页面：讲师头像被点击时，结束自身并回到讲师详情。
 */
interface TikTokHost {

    fun finishWithResultOk()

    fun onTalkerClick() = finishWithResultOk()
}
