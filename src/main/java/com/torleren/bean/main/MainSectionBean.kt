/*
 * Holds one home section item as parsed by Gson and passed between Android components as a
 * Parcelable. Several properties list alternate JSON keys, so payloads that spell a field
 * differently still fill the same property. Many screens share this one class, and most fields
 * stay null, zero or empty when a payload leaves them out. Yes/no flags are stored as 0/1 integers
 * and read through Boolean accessors. Subscription state combines the follow flag with a fixed id
 * check, so the setter and the getter do not always agree.
 */
package com.torleren.bean.main

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.AdIdAble
import com.torleren.bean.CategoryTagDetailInterface
import com.torleren.bean.IdGetter
import com.torleren.bean.ListDetailInterface
import com.torleren.bean.LiveCellInterface
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.PriceInterface
import com.torleren.bean.VideoDetailInterface
import com.torleren.bean.course.CourseInterface
import com.torleren.bean.launcher.HcAd
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.bean.video.VideoDetailInfo
import kotlinx.parcelize.Parcelize

/**
 * 首页板块实体
 */
@Parcelize
data class MainSectionBean(
    override var id: Int = 0,
    override val title: String? = null,
    override var cover: String? = null,
    override val duration: String? = null,
    @SerializedName(value = "category_tags", alternate = arrayOf("category"))
    override val category_tags: List<MainRecommendDomain>? = null,
    var page: String? = null,
    @SerializedName("begin_date")
    override val beginDate: String? = null,
    //以下字段用于直播tab item
    val address: String? = null,
    val brief: String? = null,
    @SerializedName(value = "name", alternate = arrayOf("talker_name"))
    override val talkerName: String? = null,
    val icon: String? = null,
    val summary: String? = null,
    val data: List<SpeechNewInfo> = emptyList(),
    val video_number: String? = null,
    override val price: String? = null,
    override val total_amount: String? = null,
    override val mfree: Int = 0,
    override val limit_free: Int = 0,
    @SerializedName(value = "studynum", alternate = arrayOf("study_num"))
    override val studyNum: String? = null,
    @SerializedName("media_type")
    override val mediaType: String? = null,
    @SerializedName("total_course")
    override val totalCourse: Int = -1,
    override var ad_id: String? = null,
    //以下字段用于推荐页模块
    var video_cover: String? = null,
    val talker_icon: String? = null,
    val new: Int = 0,
    val consult_page: String? = null,
    var is_follow: Int = 0,
    val content: List<SpeechNewInfo> = emptyList(),
    val times: String = "",
    override val action: String? = null,
    //以下字段用于自媒体
    // 自媒体大图id
    var hc_ad_app_id: String? = null,
    // 自媒体大图名字
    var hc_ad_app_name: String? = null,
    // 自媒体折叠项id{根据该值确定新旧数据}
    var hc_ad_category: Int? = null,
    // 折叠广告/自媒体数据-模型
    var hcAd: HcAd? = null,
    //以下用于其他
    @SerializedName("pay_type")
    override val payType: Int = 0,
    val live_show: String = "",
    val viewcounter: String? = null,
    val start_time: Long = 0,
    val live_calendar: List<SpeechNewInfo> = emptyList(),
    val bgcolor: String? = null,
    val background_image: String? = null,
    val text_color: String = "",
    val play_url: String? = null,
    val up_decorate_word: String? = null,
    val down_decorate_word: String? = null,
    val talker_info: TalkerInfo? = null,
    //以下用于轮播图
    val ad_type: Int = 0,// 投放类型
    val is_ad_icon: Int = 0,// 标记
    val is_show: Int = 0,// 归属
    //以下用于关于我们页
    @SerializedName(value = "slogan", alternate = arrayOf("slogen"))
    val slogan: String? = null,
    // 板块是否有新内容：0：否，1：是
    var is_new: Int = 0,
    //用于收藏页
    var follow: String? = null, // 收藏列表

    val contentCount: String? = null, // 关注列表

    val videos: List<VideoDetailInfo>? = null, // 视频列表
    //脱离服务器数据，本地使用
    var mark: String? = null,
    var url: String? = "",// 跳转链接
    var view: Int = 0,// 浏览量
    /** 回看弹出窗口 来源 **/
    var source_name: String = "",
    var times_index: String = "",
    var landscape: Int = 0,// 视频为横版还是竖版0：横版/1：竖版

    ) : IdGetter, AdIdAble, CourseInterface, ListDetailInterface, CategoryTagDetailInterface, VideoDetailInterface, LiveCellInterface, PriceInterface, PayTypeInterface, Parcelable {

    // Returns true only when id equals 3. isSubscribed relies on this, so that section reads as
    // subscribed whatever is_follow holds.
    fun isDisableUnsubscribe(): Boolean {
        return id == 3
    }

    // Only the value 1 counts as new. The default 0 and any other integer, such as 2, read as
    // false.
    val isNew: Boolean
        get() = is_new == 1

    // Writes the same 0/1 encoding the JSON field uses, so isNew reads the new state back at once.
    // It changes this instance in place.
    fun setIsNew(isNew: Boolean) {
        is_new = if (isNew) 1 else 0
    }

    // True when is_follow is exactly 1, or when isDisableUnsubscribe() holds. For example, id 3
    // with is_follow 0 still gives true.
    val isSubscribed: Boolean
        get() = is_follow == 1 || isDisableUnsubscribe()

    // Changes only is_follow. For id 3, setSubscribed(false) stores 0, but isSubscribed keeps
    // returning true, because the id check wins.
    fun setSubscribed(subscribed: Boolean) {
        is_follow = if (subscribed) 1 else 0
    }
}
