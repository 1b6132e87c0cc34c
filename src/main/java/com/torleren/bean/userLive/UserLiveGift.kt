/*
 * Parcelable gift entry with product fields, price and quantity: create fills the product fields,
 * the copy constructor sets a count, and toJson turns the entry into JSON.
 */
package com.torleren.bean.userLive

import android.os.Parcelable
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class UserLiveGift(var product_id: String? = null,
                        var product_name: String? = null,
                        var icon: String? = null,
                        var price: Int = 0,
                        var quantity: Int = 0) : Parcelable {

    /**
     * Copies each field of gift except quantity, which becomes num; a gift priced 10 with num 3
     * keeps price 10.
     */
    constructor(gift: UserLiveGift, num: Int) : this(
        product_id = gift.product_id,
        product_name = gift.product_name,
        icon = gift.icon,
        price = gift.price,
        quantity = num)

    fun toJson(): JSONObject {
        val obj = JSONObject()
        // Android's JSONObject.put removes the key when the value is null, and price is not
        // written.
        obj.put("product_id", this.product_id)
        obj.put("product_name", this.product_name)
        obj.put("icon", this.icon)
        obj.put("quantity", this.quantity)
        return obj
    }

    companion object {

        @JvmStatic
        fun create(product_id: String, product_name: String, price: Int, product_icon: String): UserLiveGift {
            // quantity keeps its default 0 until an entry is copied through the secondary
            // constructor.
            val gift = UserLiveGift()
            gift.product_id = product_id
            gift.product_name = product_name
            gift.price = price
            gift.icon = product_icon
            return gift
        }
    }
}
