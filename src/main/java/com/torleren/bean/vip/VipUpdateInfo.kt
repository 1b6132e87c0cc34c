package com.torleren.bean.vip

/**
 * vip升级可用信息 [VipUpdate]
 *
 * @property icon String?
 * @property price Float 价格
 * @property title String 标题
 * @property brief String?
 * @property expire String?
 */
data class VipUpdateInfo(
    val icon: String?,
    val price: Float,
    val title: String,
    val brief: String?,
    val expire: String?
) {
    /**
     * Carries only title and price with the given id; icon, brief and expire are dropped.
     */
    fun toParcelable(id: Int): VipPretreatmentPayType =
        VipPretreatmentPayType(id, title, price)
}
