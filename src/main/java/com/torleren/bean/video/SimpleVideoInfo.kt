/*
 * Parcelable video list entry with defaults on every field; Gson reads "pay_type" into payType for
 * PayTypeInterface, and toVideoDetailInfo copies a subset into the detail model.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.user.Talker
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleVideoInfo(
    val category: List<MainRecommendDomain> = listOf(),
    val cover: String = "",
    val duration: String = "",
    val id: Int = 0,
    @SerializedName("pay_type")
    override val payType: Int = 0,
    val talker: Talker? = null,
    val page: String = "",
    val play_num: String = "",
    val source_name: String = "",
    val summary: String = "",
    val title: String = ""
) : PayTypeInterface, Parcelable {
    /**
     * Renames play_num to viewCounter and wraps the single talker in a one-element list, keeping
     * null as null; category, page, payType and source_name are not carried over.
     */
    fun toVideoDetailInfo():VideoDetailInfo{
        return VideoDetailInfo(
            cover = this.cover,
            duration = this.duration,
            id = this.id,
            talker = if (talker == null) null else listOf(talker),
            viewCounter = this.play_num,
            summary = this.summary,
            title = this.title
        )
    }
}
