package payment.coupon

/**
 * 折扣选择结果
 */
data class DiscountChooseResult<Chosen, UsableAllInfo>(
    /**是否选择成功**/
    val ok: Boolean,
    /**选择结果**/
    val chosen: Chosen?,
    /**可用的优惠券**/
    val usableAll: UsableAllInfo?
)
