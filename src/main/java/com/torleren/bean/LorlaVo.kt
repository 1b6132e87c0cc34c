package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * -广告响应bean
 */
@Parcelize
data class LorlaVo(
    /**
     * 	拉取广告的返回码
     */
    val rc: Int?,
    /**
     * 	返回码的细分码
     */
    val rc_ver: String?,
    /**
     * 	广告位 ID
     */
    val pid: String?,
    /**
     * 	返回消息
     */
    val msg: String?,
    /**
     * 	会话 ID
     */
    val session_id: String?,
    /**
     * 	创意 ID
     */
    val cid: String?,
    /**
     * 	广告类型；2：视频广告
     */
    val ad_type: String,
    /**
     * 	1：打开网页，2：下载
     */
    val action_type: String?,
    /**
     * 	下载类型
     */
    val download_type: String?,
    /**
     * 	广告包名
     */
    val package_name: String?,
    /**
     * 	广告标题
     */
    val title: String?,
    /**
     * 	子标题
     */
    val sub_title: String?,
    /**
     * 	浮动按钮文案
     */
    val click_text: String?,
    /**
     * 	右侧的 icon，URL
     */
    val right_icon_url: String?,
    /**
     * 	广告图片宽度
     */
    val w: String?,
    /**
     * 	广告图片高度
     */
    val h: String?,
    /**
     * 	广告素材 URL
     */
    val image_urls: Array<String>?,
    /**
     * 	广告 ICON 素材 URL
     */
    val icon_url: String?,
    /**
     * 	广告落地页
     */
    val landing_url: String?,
    /**
     * 	拉起第三方应用 scheme
     */
    val deeplink_url: String?,
    /**
     * 	广告的曝光通知
     */
    val show_urls: Array<String>,
    /**
     * 	广告的 URL 被点击时上报
     */
    val click_urls: Array<String>,
    /**
     * 	调用 SDK 显示结果上报的地址。
     */
    val dn_start_urls: Array<String>?,
    /**
     * 	SDK 下载完成时上报的地址。
     */
    val dn_succ_urls: Array<String>?,
    /**
     * 	开始安装时上报的地址。
     */
    val inst_start_urls: Array<String>?,
    /**
     * 	SDK 安装完成上报的地址。
     */
    val inst_succ_urls: Array<String>?,
    /**
     * 	激活时上报的地址。
     */
    val active_urls: Array<String>?,
    /**
     * 	跳过时上报的地址。
     */
    val skip_urls: Array<String>?,
    /**
     * 	deeplink 发送时上报的地址。
     */
    val dpl_succ_urls: Array<String>?,
    /**
     * 	广告来源
     */
    val ad_source_mark: Array<String>?,
    /**
     * 	广告视频
     */
    val video: LorlaVoVideo?,
    /**
     * 	最后一格图片的信息
     */
    val video_cover: LorlavoVideoCover?,
    /**
     * 	拓展数据
     */
    val ext_data: Array<LorlaVoExtData>?
) : Parcelable {
    /**
     * action_type is a nullable string compared by exact text, so null, "02" or any value other
     * than "1" and "2" makes both this and isWebViewAd false. Callers must handle an ad that is
     * neither kind.
     */
    val isDownloadAd:Boolean
        get() = action_type == "2"
    /**
     * Never true together with isDownloadAd, since one string cannot equal both "1" and "2".
     */
    val isWebViewAd:Boolean
        get() = action_type == "1"
    /**
     * ad_type is non-null, so this needs no null check. Only the exact text "2" counts as video.
     */
    val isVideo:Boolean
        get() = ad_type == "2"
}
