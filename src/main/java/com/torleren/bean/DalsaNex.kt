/*
 * Holds one ad returned by a server, with its size, HTML or video creative, tracking URL lists for
 * each display, click, download, install and video-progress event, and where a click leads. Every
 * field is nullable, and computed properties classify the ad from its type codes.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelable code is generated from the constructor properties, so any property added there is
 * written to the parcel too.
 */
@Parcelize
data class DalsaNex(
    internal val req_id: String?,
    internal val pid: String?,
    internal val cid: String?,
    internal val ader_id: String?,
    val height: Int?,
    val width: Int?,
    /** html标签 */
    val html: String?,
    /** 2视频 */
    val creative_type: Int?,
    /** 展示监测 */
    internal val monitorUrl: Array<String>?,
    /** 点击监测 */
    internal val clickUrl: Array<String>?,
    /** 下载开始 */
    internal val dn_start: Array<String>?,
    /** 下载完成 */
    internal val dn_succ: Array<String>?,
    /** 安装开始 */
    internal val dn_inst_start: Array<String>?,
    /** 安装完成 */
    internal val dn_inst_succ: Array<String>?,
    /** 下载激活 */
    internal val dn_active: Array<String>?,
    /** 视频开始播放 */
    internal val video_start: Array<String>?,
    /** 视频播放到中间 */
    internal val video_middle: Array<String>?,
    /** 视频播放完毕 */
    internal val video_complete: Array<String>?,
    /** 广告源url */
    val srcUrls: Array<String>?,
    /** 0,'网页'; 1,'下载' */
    internal val target_type: Int?,
    /** 点击后跳转的url */
    val dUrl: Array<String>?,
    /** 深度页面链接 */
    val deep_link: String?,
    /** 视频时长 */
    val video_duration: Int?,
    /** 视频封面图 */
    val video_cover: String?,
    /** 应用名 */
    val app_name: String?,
    /** 应用包名 */
    val package_name: String?,
    /** 标题 */
    val title: String?,
    /** 内容 */
    val content: String?,
    /** 广告展示使用的icon */
    val icon: String?,
    val icon_title: String?,
    /** 广告来源logo */
    val from_logo: String?,
    /** 广告来源，用于判断是否是gdt广告 */
    internal val from: String?,
    /** 广点通转化地址 */
    internal val gdt_conversion_link: String?,
    /** 广点通额外字段 */
    internal val ext_data: String?
) : Parcelable {
    /**
     * Only a value of 1 counts. With null or any other code, both this and isWebViewAd are false.
     */
    val isDownloadAd: Boolean get() = target_type == 1
    /**
     * A null creative_type gives false.
     */
    val isVideo: Boolean get() = creative_type == 2
    val isWebViewAd: Boolean get() = target_type == 0
    /**
     * The comparison is exact and case-sensitive, so "gdt" or null gives false.
     */
    fun needMacroReplacement(): Boolean = from == "GDT"
}
