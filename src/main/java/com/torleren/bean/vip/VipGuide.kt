/*
 * Holds a VIP guide: a title, a brief and a list of titled, priced items.
 */
package com.torleren.bean.vip

data class VipGuide(
    var brief: String = "",
    var item: List<Item> = emptyList(),
    var title: String = "",
) {

    data class Item(
        var title: String = "",
        var price: String = "",
    )
}
