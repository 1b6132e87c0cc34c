/*
 * Pairs each flash item with the section bean it came from and exposes the result three ways.
 * There is a lookup map from flash to section, the ordered flash list, and a filterable id list
 * built from a copy of that list for the banner.
 */
package com.torleren.ui.v9

import com.torleren.bean.IdGetter
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import id.FilterList
import id.IdListFactory
import com.torleren.util.recyclerview.AdListManager

class FlashSectionSet(list: List<Pair<Flash, MainSectionBean>>) {

    /**
     * Turns each entry of recommend.data into a Flash, using an empty string when ad_id is null,
     * and keeps the source entry as the second half of the pair.
     */
    constructor(recommend: V9MainSection) : this(recommend.data
        .map {
            Flash(
                it.id,
                it.ad_id ?: "",
                it.title,
                it.cover,
                it.page,
                it.video_cover
            ) to it
        })

    val sectionsByFlash: Map<Flash, MainSectionBean> = list.toMap()
    val flashes: List<Flash> = list.map { it.first }.toMutableList()
    /**
     * Built from a further copy of flashes, so removing items from this list never changes
     * flashes.
     */
    val flash: FilterList<IdGetter> =
        IdListFactory.create(flashes.toMutableList(), false, AdListManager.removablePredicate)
}
