/*
 * Pairs each card with the section bean it was built from. The list keeps the card order and the
 * map looks up a bean by its card. The secondary constructor derives every card from a
 * V9MainSection's data.
 */
package com.torleren.v9binding

import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.util.recyclerview.AdListManager
import id.IdListFactory

class FlashSectionMap(list: List<Pair<Flash, MainSectionBean>>) {
    /**
     * Each bean yields exactly one Flash copied from its fields, so cards and beans stay
     * one-to-one in data order.
     */
    constructor(recommend: V9MainSection) : this(recommend.data.map { bean ->
        Flash(
            bean.id,
            bean.ad_id.orEmpty(),
            bean.title,
            bean.cover,
            bean.page,
            bean.video_cover,
            bean.hc_ad_app_id,
            bean.hc_ad_app_name,
            bean.hc_ad_category
        ) to bean
    })

    /**
     * 卡片与卡片对应的数据的映射表
     */
    val sectionsByFlash = list.toMap()

    /**
     * This is a mutable copy exposed as a read-only List, in the same order as the pairs.
     */
    val flashes: List<Flash> = list.map { it.first }.toMutableList()

    val flashIds = IdListFactory.create(flashes.toMutableList(), false, AdListManager.removablePredicate)
}
