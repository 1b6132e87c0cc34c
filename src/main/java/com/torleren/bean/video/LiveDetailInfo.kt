/*
 * Holds one live session's details as parsed from JSON, with Gson also accepting a start_time key
 * for beginDate, and as a Parcelable for passing between screens. The computed getters turn raw
 * integer flags, the action string and the pay info into ready answers for the UI: reservation
 * state, live status, price and whether payment is needed. The setters and vars let callers change
 * reservation, like and question state in place. gps is parsed lazily into coordinates and is not
 * written to the parcel.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.LiveCellInterface
import com.torleren.bean.VipStatusObject
import com.torleren.bean.user.BaseUser
import com.torleren.bean.user.Talker
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 直播详情。
 */
@Parcelize
data class LiveDetailInfo(
    override var id: Int = 0,
    override val cover: String? = null,//封面
    override val url: String? = null,//前言-视频链接
    override val title: String? = null,//标题
    override val summary: String? = null,//摘要
    val summary_img: String? = null,//"摘要" 图片。
    val rtmp: String? = null,//直播流
    val times: String? = null,
    @SerializedName(value = "begin_date", alternate = ["start_time"])
    override val beginDate: String? = null,//开课日期
    val begin_time: String? = null,//开课时间
    val begin_timestamp: Long = 0L,//开始时间
    var is_reservation: Int = 0,
    val address: String? = null,//课程地点 线上时，是"线上"。
    val gps: String? = null,//经纬度
    val viewcounter: String? = null,//"3535.78万次播放"
    val rnum: String? = null,//已预约人数 "预约179人"
    override val action: String = "",//动作 ["clipped"#短视频, "timing"#预约, "live"#直播中, "record"#录播]
    val record: Int = 0,//录播的videoid
    val talkers: List<Talker>? = null,//讲师
    val group: List<LiveDetailInfo>? = null,//还有哪些直播。
    override var vipstatus: Int = 0,//vip状态
    val livePay: LivePayInfo? = null,//付费相关。
    val rtips: String? = null,//已预约时提示
    val rperson: List<BaseUser>? = null,//已预约的用户
    val hot: Number? = null,
    var isAsk: Int = 0,//是否可以提问
    var problem: String? = null,//用户此次直播内的提问
    val live_time: Int = 0,//剩余禁言时长（秒）
    val platform: Int = 1,//直播平台: 1  -> 网易云信, 2  -> 保利威视
    val channel: String? = null,//频道: 0:原画
    val scene: String? = null,//场景: live:正常，alone：单主讲直播; ppt: 上一页下一页直播; topclass: 带学生会议直播
    val pvid: String? = null,//视频ID(保利分时回放使用)，右侧频道切换才会使用该字段
    val akkaduRoom: String? = null,//连麦房间号
    val switchable: Int = 0,//播放时是否触发播放器自动切换为原画
    var questionnaire: List<Questionnaire>? = null,
    val privateChatPrompt:LiveDetailVipUpdata? = null,
    val orientation:String? = null, // "portrait","landscape"
    val icon:String? = null,
    val announcement:String? = null, // 公告
    val portrait_summary:String? = null, // 摘要
    val portrait_summary_img:String? = null, // 摘要图片
    var like:Int = 0, // 用户是否点赞
    val canLinkMic:Int = 0, // 用户是否能连麦
    val limitVip:Int = 0,
    val relatedTalker_page:String? = null, // 取消- 文字 | 没有这个字段不可取消
    val hookupplatform_title:String? = null, // 有，则有产品级联系老师。文字
    val hookupplatform_url:String? = null, // 有，则有产品级联系老师。链接
    val speech_draft_url:String? = null, // 讲稿文本
    val ppt:List<PptInfo>? = null, // 直播ppt
    val ppt_url:String? = null, // ppt pdf
    val oss_url:String? = null,
    val page:String? = null,
) : BaseVideoDetailInfo, Parcelable, VipStatusObject, LiveCellInterface {

    // Falls back to 0 when there is no livePay.
    override val payType get()= livePay?.pay_type ?:0


    // isVipValid() picks the VIP ticket or the regular ticket, and the chosen ticket's price is
    // returned as text.
    val price get() = if (isVipValid()) livePay?.vipTicket?.price.toString() else livePay?.ticket?.price.toString()
    /**
     * 已预约
     */
    val isReservation get() = is_reservation == 1

    // Stores the flag as 1 or 0, because isReservation only counts the value 1 as reserved.
    fun setIs_reservation(value: Boolean){
        is_reservation = if (value) 1 else 0
    }

    // Stores the raw server value unchanged, so any value other than 1, such as 2, reads as not
    // reserved.
    fun setIs_reservation(value: Int){
        is_reservation = value
    }

    // Given beginDate D and begin_time T, this yields "D - T". When the time is null or blank, it
    // yields beginDate alone, which may itself be null.
    val startTime: String? get() = if (begin_time.isNullOrBlank()) beginDate else "$beginDate - $begin_time"

    /**
     * 是否在直播中。
     */
    val isLiving get() = action == LIVING

    /**
     * 是否是保利威视直播。
     */
    val isPolyvLive get() = platform == PLATFORM_POLYV

    // Returns true when relatedTalker_page is null or blank, which means there is no cancel text
    // to show.
    fun isCancelNotShow() = relatedTalker_page.isNullOrBlank()

    /**
     * 是否可以连麦
     */
    val isLink get() = canLinkMic == 1

    // livePay is a val, so the null check smart-casts it. needPay also learns whether the session
    // is a recording.
    fun needPayToPlay() = (livePay != null) && livePay.needPay(isVipValid(), action == RECORD)

    /**
     * 由 gps（"经度,纬度"）解析出 [纬度, 经度]；线上课程或格式不对时为 null。
     */
    @IgnoredOnParcel
    val gpsLatLon: DoubleArray? by lazy {
        // Offline coordinates are meaningless for online courses, so the gps field is ignored for
        // them.
        if ("线上" == address) {
            null
        } else gps?.split(",")?.let {
            // Any input that does not split into exactly two parts is rejected, for example
            // "1,2,3" or a value with no comma.
            if (it.size != 2) {
                null
            } else try {
                // Swaps the order, so "116.4,39.9" becomes [39.9, 116.4], latitude first.
                doubleArrayOf(it[1].toDouble(), it[0].toDouble())
            } catch (e: NumberFormatException) {
                null
            }
        }
    }

    companion object {

        /**
         * These are the action values that isLiving and needPayToPlay compare against.
         */
        const val LIVING = "live"
        const val RECORD = "record"
        const val CLIPPED = "clipped"
        const val TIMING = "timing"

        // #1:网易云信 2:保利威视
        const val PLATFORM_POLYV = 2

        /**
         * 直播场景：保利直播的场景有：ppt翻页直播（单主播）ppt（boolean）；alone:正常单主播直播(旧版本)
         * topclass:1对N直播；live:正常直播
         */
        const val SCENE_POLYV_PPT = "ppt" // 上一页下一页直播
        /**
         * These are values of the scene field.
         */
        const val SCENE_POLYV_ALONE = "alone" // 单主讲直播
        const val SCENE_POLYV_TOP_CLASS = "topclass" // 带学生会议直播

        /**
         * These are values of the orientation field.
         */
        const val ORIENTATION_PORTRAIT = "portrait" //竖
        const val ORIENTATION_LANDSCAPE = "landscape" //横

        /**
         * 提问失败
         */
        const val ASK_NEED_HIGH_VIP_LEVEL = -1
        const val ASK_DISABLE_BY_LIVE = -2
    }

    // Returns 0 because no file descriptors are written to the parcel.
    override fun describeContents() = 0

    // Lists only constructor properties, so printing never triggers the lazy gps parsing or the
    // derived getters.
    override fun toString(): String {
        return "LiveDetailInfo(id=$id, cover=$cover, url=$url, title=$title, summary=$summary, summary_img=$summary_img, rtmp=$rtmp, times=$times, beginDate=$beginDate, begin_time=$begin_time, begin_timestamp=$begin_timestamp, is_reservation=$is_reservation, address=$address, gps=$gps, viewcounter=$viewcounter, rnum=$rnum, action=$action, record=$record, talkers=$talkers, group=$group, vipstatus=$vipstatus, livePay=$livePay, rtips=$rtips, rperson=$rperson, hot=$hot, isAsk=$isAsk, problem=$problem, live_time=$live_time, platform=$platform, channel=$channel, scene=$scene, pvid=$pvid, akkaduRoom=$akkaduRoom, switchable=$switchable, questionnaire=$questionnaire, privateChatPrompt=$privateChatPrompt, orientation=$orientation, icon=$icon, announcement=$announcement, portrait_summary=$portrait_summary, portrait_summary_img=$portrait_summary_img, like=$like, canLinkMic=$canLinkMic, limitVip=$limitVip, relatedTalker_page=$relatedTalker_page, hookupplatform_title=$hookupplatform_title, hookupplatform_url=$hookupplatform_url, speech_draft_url=$speech_draft_url, ppt=$ppt, ppt_url=$ppt_url, oss_url=$oss_url, page=$page)"
    }
}
