/*
 * Holds the detail of one event as a parcelable data class whose every property has a default, so
 * an instance can be built with any subset of values. It reports its VIP state through the
 * overridden vipstatus. Two values are derived from stored fields: isTitleBarHide from
 * subscription_msg, and gpsLatLon, which parses gps once on first access. The companion constants
 * name the values used by signup_status and act_type.
 */
package com.torleren.bean.site

import android.os.Parcelable
import com.torleren.bean.VipStatusObject
import com.torleren.bean.main.MainRecommendDomain
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary constructor properties, so derived body properties such as
 * gpsLatLon are rebuilt after unparceling rather than carried over.
 */
@Parcelize
data class GotoSiteDetailSection(
        /**
         * 详细地址
         */
        val address: String = "",
        /**
         * aid
         */
        val aid: String = "",
        /**
         * 开始时间
         */
        val begin_date: String = "",
        /**
         * id标签
         */
        val category: List<MainRecommendDomain> = emptyList(),
        /**
         * 原始封面图
         */
        val cover: String = "",
        val cover_show: String = "",
        /**
         * 是否是节目
         * 1为是
         */
        val is_program: Int = 0,
        /**
         * 不规则图
         */
        val thumb: String = "",
        /**
         * 地图坐标，以逗号分隔的两个数值
         */
        val gps: String? = "",
        /**
         * id
         */
        val id: Int = 0,
        /**
         * 演讲价格
         */
        val price: Number = 0.0,
        /**
         *报名状态 0-已结束,1-报名中,2-未到报名时间
         */
        val signup_status: Int = 0,
        /**
         * 简介
         */
        val summary: String = "",
        /**
         * 嘉宾
         */
        val talker: List<GotoSiteDetailTalkerBean> = emptyList(),
        /**
         * 标题
         */
        val title: String = "",
        /**
         * 视频
         */
        val video: List<GotoSiteDetailVideoBean> = emptyList(),
        /**
         * 是否有Vip权益
         * 0不可用 1可用
         */
        val convertible: Int = 0,

        override val vipstatus: Int = 0,

        val send_ticket: GoSiteSendTicket? = null,

        val show_buy_tips:Int = 0,

        val buy_vip: GoSiteBuyVip? = null,

        /**
         * 订阅信息(与TitleBar显示有关)
         */
        val subscription_msg:String? = null,

        /**
         * 演讲类型 =1超级面对面（分享会）=2演讲=3快速演讲=4主题分享 =5档期活动
         */
        val act_type: String? = "",

        /**
         * 活动标签
         */
        val field_name:String? = "",


    /**
     * 富文本预告提示状态 0-没有活动预告 1-有活动预告（未开启审核）2-有活动预告（正在审核中） 3-有活动预告.已发布
     */
        val prompt:Int = 0,
    /**
     * 档期活动地址
     */
    val exchange_name:String = "",
    /**
     * 档期活动剩余名额
     */
    val surplus_count:Int = 0,
        ) : Parcelable, VipStatusObject {

    /**
     * Both null and "" hide the title bar; any non-empty text shows it.
     */
    val isTitleBarHide get() = subscription_msg.isNullOrEmpty()

    /**
     * 位置，由 [gps] 的两个数值倒序组成；线上活动或坐标无法解析时为 null
     */
    @IgnoredOnParcel
    val gpsLatLon
            by lazy {
                // Events whose address is exactly "线上" never get a position, whatever gps holds.
                if (address == "线上") return@lazy null
                val splitGPS = gps?.split(",") ?: return@lazy null
                // Anything but two parts gives null: an empty gps splits into one part, and
                // "1,2,3" into three.
                if (splitGPS.size != 2) return@lazy null
                try {
                    // Values are swapped, so "116.4,39.9" becomes [39.9, 116.4].
                    doubleArrayOf(splitGPS[1].toDouble(), splitGPS[0].toDouble())
                } catch (e: NumberFormatException) {
                    // A part that is not a number, such as "abc,39.9", gives null instead of
                    // throwing; lazy caches this result as well.
                    null
                }
            }

    companion object {
        /**
         * Matches signup_status: ended.
         */
        const val SIGN_END = 0
        /**
         * Signup open.
         */
        const val SIGN_JUST_NOW = 1
        /**
         * Signup period not yet started.
         */
        const val SIGN_NOT_ARRIVED = 2

        //演讲类型
        const val ACT_TYPE_SUPER_METTEM = "1"
        /**
         * These are strings because act_type is a String.
         */
        const val ACT_TYPE_SPEECH = "2"
        const val ACT_TYPE_FAST_SPEECH = "3"
        const val ACT_TYPE_THEMATIC_SHARE = "4"
    }

}
