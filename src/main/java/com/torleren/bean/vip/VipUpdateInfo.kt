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
     * The pay item of the given level: the title as its name, the price as the plans write it ("158").
     */
    fun toParcelable(id: Int): VipPaymentMethod =
        VipPaymentMethod(id = id, name = title, price = price.toBigDecimal().stripTrailingZeros().toPlainString())
}
