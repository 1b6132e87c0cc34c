package com.torleren.bean.publisher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 发行商详情配置
 */
@Parcelize
data class PublisherDetailSection(

    var id: Int = 0,
    /**
     * 发行商头像
     */
    val avatar: String = "",
    /**
     * 背景图片
     */
    var background: String = "",
    val contentCount: String = "",
    /**
     * 描述
     */
    val description: String = "",
    /**
     * 关注人数
     */
    val follow: String = "",
    /**
     * 发行商名称
     */
    val name: String = "",

    /**
     * 标语
     */
    val slogan: String = "",

    /**
     * 公司名称
     */
    val company_name: String = "",

    val is_follow: Int = 0,

    /**
     * 发行商下所有视频类别
     */
    val video_category: List<PublisherVideoCategory> = emptyList(),

    ) : Parcelable
