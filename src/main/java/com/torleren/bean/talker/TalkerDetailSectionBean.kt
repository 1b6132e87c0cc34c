/*
 * Holds one talker detail section item that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable. Annotated properties read the JSON key given in
 * @SerializedName; the others read a key equal to their own name. Implementing three interfaces
 * lets the same object serve video, course and payment code.
 */
package com.torleren.bean.talker

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.bean.PaymentCellInterface
import com.torleren.bean.course.CourseInterface
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.user.Talker
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcelable code covers only the constructor properties. Cover accepts either the
 * cover or cover_v2 key, and if both appear, the one read later wins.
 */
@Parcelize
data class TalkerDetailSectionBean(
    override var id: Int,
    override var limit_free: Int = 0,
    @SerializedName(value = "media_type")
    override val mediaType: String?,
    override var mfree: Int = 0,
    @SerializedName(value = "name")
    override val talkerName: String?,
    override var price: String?,
    @SerializedName(value = "studynum")
    override val studyNum: String?,
    override var total_amount: String?,
    @SerializedName(value = "total_course")
    override val totalCourse: Int = 0,
    var play_num: String?,
    @SerializedName(value = "cover", alternate = ["cover_v2"])
    override var cover: String?,
    var duration: String?,
    var page: String?,
    override var summary: String?,
    override var title: String?,
    var address: String?,
    var begin_date: String?,
    var category: List<MainRecommendDomain>?,
    override var url: String?,
    @SerializedName(value = "comment_num")
    override val commentNum: String?,
    override var likeCount: String?,
    override var is_like: Int,
    @SerializedName(value = "jump_entry")
    override val jumpEntry: List<BaseTikTokVideoInfo.JumpEntry>?,//跳转信息
    var scene_show: String?
) : Parcelable, BaseTikTokVideoInfo, CourseInterface, PaymentCellInterface{
    /**
     * Gson skips transient fields and the parcel leaves this out, so talker is null after parsing
     * or unparceling until code sets it.
     */
    @Transient
    @IgnoredOnParcel
    override var talker: List<Talker>? = null
}
