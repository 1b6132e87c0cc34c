package com.torleren.bean.launcher

import android.os.Parcelable
import com.torleren.bean.AdIdAble
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * 广告返回类型
 * 支持序列化
 * @property id Int
 * @property time Int 时间-s
 * @property page String? 广告地址
 * @property launch_img String? 广告图片地址
 * @property smallvideo String? 广告视频
 * @property uploadtype Int Unknown 0 ; Video  1 ; Picture  2
 * @property seerule Int 查看广告规则
 * @property is_logo Int 是否显示logo
 * @property etime Long 过期
 * @property is_voice Int
 * @property contenttype Int
 * @property ad_id String? 广告id
 * @property download Int
 * @property hc_ad Int
 * @property title String? 标题
 * @property hc_ad_app_name String?
 * @property hc_ad_app_id String?
 * @property hc_ad_category Int?
 */
@Parcelize
data class Launcher(
    override var id: Int = 0,
    /** 停留时间-秒  */
    var time: Int = 0,
    /** 广告的跳转地址 */
    var page: String? = null,
    /** 广告的主图地址  */
    var launch_img: String? = null,
    /** 广告的视频地址  */
    var smallvideo: String? = null,
    /** 广告类型: 1 视频;  2 图片   */
    var uploadtype: Int = 0,
    /** 查看内容广告是否需要登录   */
    var seerule: Int = -1,
    /** 是否显示LOGO*/
    var is_logo: Int = 0,
    /** 广告的过期时间*/
    var etime: Long = 0,
    //广告内部字段
    var is_voice: Int = 0,

    /** 1 为启动页广告 2 为活动广告 */
    var contenttype: Int = 0,
    /**
     * CONTENT_TYPE_AD =2 ：ad_id 广告id
     */
    override val ad_id: String? = null,
    /** 本地缓存,是否已下载 */
    val download: Int = 0,
    /** 本地缓存,是否是幻灯广告 */
    var hc_ad: Int = 0,

    //广告标题
    var title: String? = null,
    //应用名称
    var hc_ad_app_name: String? = null,
    //apk包名
    var hc_ad_app_id: String? = null,
    //应用类型
    var hc_ad_category: Int? = 0
) : Parcelable, IdGetter, AdIdAble {
    /**
     * The constants give the values that uploadtype and contenttype compare against. A Launcher
     * built with defaults has 0 in both fields, so it matches no TYPE_ or CONTENT_TYPE_ constant
     * until those fields are set. The ad_id property is documented for CONTENT_TYPE_AD entries.
     */
    companion object {
        /** 视频  */
        const val TYPE_VIDEO = 1
        /** 图片  */
        const val TYPE_IMAGE = 2

        /*************************
         * contenttype 分类
         ************************/
        /** 启动广告  */
        const val CONTENT_TYPE_LAUNCH = 1
        /** 活动广告  */
        const val CONTENT_TYPE_AD = 2
    }
}
