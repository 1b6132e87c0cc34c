/*
 * Parcelable course bundle whose detail array of Course entries drives purchase checks: the bundle
 * counts as buyable while any entry is not yet bought, and the buyable count tallies those
 * entries.
 */
package com.torleren.bean.course

import android.os.Parcelable
import com.torleren.bean.IdAble
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseBundle(
    override var id: Int = 0,     //课程包 id
    val title: String? = null,  //课程包名称
    val mono: String? = null,   //课程图片
    val img: String? = null,    //课程图片
    val short_title: String? = null,    //课程短标题
    val introduction: String? = null,   //课程包介绍
    val epilog: String? = null, //课程包总结
    val cover: String? = null,  //课程包封面
    val num: Int = 0,   //课程包课程数量
    val class_price: String? = null,  //课程包课程价格
    val class_total_amount: Float = 0f,   //课程包总价
    val discount: String? = null,  //课程原价的介绍
    val detail: Array<Course>? = null,
    val red_envelope_flag: Int = 0/* 红包是否显示的标识 */
) : Parcelable, IdAble {

    /**
     * Returns false when detail is null, empty, or every entry is already bought.
     */
    fun canBuy(): Boolean {
        detail ?: return false
        return detail.any { !it.isBought }
    }

    fun getCanBuyCount(): Int {
        detail ?: return 0
        return detail.count { !it.isBought }
    }

    /**
     * 是否显示红包（标识为 1 时显示）
     */
    val isRedEnvelopeByShow: Boolean get() = red_envelope_flag == 1
}
