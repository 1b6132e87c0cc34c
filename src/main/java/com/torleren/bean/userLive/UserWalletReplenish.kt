/*
 * Wallet top-up option made of a product id and an integer price.
 */
package com.torleren.bean.userLive

import kotlin.jvm.JvmStatic

class UserWalletReplenish(
    /**
     * id
     */
    val product_id: String,
    /**
     * 金额
     */
    val price: Int
) {
    companion object {
        /**
         * create(30) gives product_id "30" and price 30.
         */
        @JvmStatic
        fun create(price: Int) = UserWalletReplenish(
            price.toString(), price
        )
    }
}
