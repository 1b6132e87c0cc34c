package com.torleren.bean.vip.newVip.assets

import androidx.databinding.ObservableBoolean
import com.torleren.bean.DeleteMode
import com.torleren.bean.TicketInterface

/**
 * 资产详情可用优惠券
 * @property id String 优惠券id
 * @property time String 优惠券有效期
 * @property tips String
 * @property title String 优惠券名称
 * @property num String 剩余可用数量
 * @property page String?
 * @property price String?
 * @property msg String?
 * @property status Int
 * @property delete ObservableBoolean 详情页中可转赠或取消套餐
 */
data class  AssetsPreferentialSection(
    val id: String? = null,
    override val time: String = "",
    override val tips: String = "",
    override val title: String = "",
    override val num: String = "",
    val page: String? = null,
    val price: String? = null,
    val msg: String? = null,
    val status: Int = 0,
): TicketInterface, DeleteMode {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; every instance,
     * copies included, starts with its own flag set to false.
     */
    override val delete: ObservableBoolean = ObservableBoolean(false)
}
