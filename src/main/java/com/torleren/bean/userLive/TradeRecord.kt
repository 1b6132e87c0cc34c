/*
 * Describes one wallet transaction: its type string matches one of the companion's type constants,
 * and its integer status is one of the withdrawal codes, defaulting to waiting.
 */
package com.torleren.bean.userLive

/**
 * 交易记录
 */
data class TradeRecord(
    val title: String? = null, //内容
    val change_point: String? = null, //涨跌蛋币
    val create_at: String? = null, //时间
    val type: String? = null,        //cash:扣蛋,income:赏蛋,payout:提现
    val status: Int = INCOME_WAITING,      //0:提现中,1:提现成功,2提现关闭
) {
    /**
     * Withdrawal status codes run from 0 to 2.
     */
    companion object {
        const val INCOME = "income"
        const val PAYOUT = "payout"
        const val CASH = "cash"

        /**
         * 提现中
         */
        const val INCOME_WAITING = 0

        /**
         * 提现成功
         */
        const val INCOME_SUCCESS = 1

        /**
         *提现关闭
         **/
        const val INCOME_CLOSE = 2
    }
}
