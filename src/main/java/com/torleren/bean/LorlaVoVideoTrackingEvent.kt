package com.torleren.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 视频监测事件。
 * 注意，值可能为空指针。
 * @param creativeView	创意物料素材可用并准备开始播放
 * @param start	开始播放创意物料素材
 * @param firstQuartile 第一个四分之一初的监测
 * @param midPoint	播放时长达到创意物料的50%
 * @param thirdQuartile	播放时长达到第三个四分之一处
 * @param complete	视频播放完毕
 * @param pause	创意物料播放暂停
 * @param resume	创意物料继续播放
 * @param skip	在创意物料中点击跳过
 * @param mute	将音量静音
 * @param unmute	将音量调为非静音
 * @param replay	创意物料重新播放（播放完毕后的重新播放）
 * @param closeLinear	创意物料的插播广告关闭
 * @param fullscreen	切换到全屏模式
 * @param exitFullscreen	退出全屏模式
 * @param upscroll	创意物料进入屏幕可见范围
 * @param downscroll	创意物料从屏幕可见范围消失
 */
@Parcelize
data class LorlaVoVideoTrackingEvent(
    val creativeView: Array<String>?,
    val start: Array<String>?,
    val firstQuartile: Array<String>?,
    val midPoint: Array<String>?,
    val thirdQuartile: Array<String>?,
    val complete: Array<String>?,
    val pause: Array<String>?,
    val resume: Array<String>?,
    val skip: Array<String>?,
    val mute: Array<String>?,
    val unmute: Array<String>?,
    val replay: Array<String>?,
    val closeLinear: Array<String>?,
    val fullscreen: Array<String>?,
    val exitFullscreen: Array<String>?,
    val upscroll: Array<String>?,
    val downscroll: Array<String>?
) : Parcelable
