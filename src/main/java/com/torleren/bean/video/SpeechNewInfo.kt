/*
 * Parcelable cell model that nests its own type in data, so one instance can serve as a page
 * wrapper or as a single item.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.LiveCellInterface
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpeechNewInfo(
    val data: List<SpeechNewInfo> = listOf(),
    val page: String? = null,
    val cover: String = "",
    val id: Int = 0,
    val title: String = "",
    val duration: String = "",
    val name: String = "",
    val date: String = "",
    override val action: String = "",
    @SerializedName("pay_type")
    override val payType: Int = 0,
) : LiveCellInterface, Parcelable {
    /**
     * Kept out of the parcel, so an unparcelled copy holds null; the private setter stops outside
     * code from assigning it.
     */
    @IgnoredOnParcel
    override var beginDate: String? = null
        private set
}
