/*
 * Holds a live speech page's banner flashes in two forms: the plain list, and a filterable id list
 * built from its own copy of the same flashes.
 */
package com.torleren.ui.liveDetail.speech.list

import com.torleren.bean.IdGetter
import com.torleren.bean.LiveSpeechHeader
import com.torleren.bean.main.Flash
import com.torleren.util.recyclerview.AdListManager
import id.FilterList
import id.IdListFactory

class LiveSpeechBannerList(originFlashes: List<Flash>) {

    private val banners: List<Flash> = originFlashes

    /**
     * The id list gets a mutable copy of the flashes, so changes made through it do not alter the
     * list held in banners.
     */
    private val bannerIdList: FilterList<IdGetter> = IdListFactory.create(originFlashes.toMutableList(), false, AdListManager.removablePredicate)

    /**
     * A header whose banner is null gives an empty list, and a null ad_id becomes an empty string.
     */
    constructor(recommend: LiveSpeechHeader) : this(
        recommend.banner?.map {
            Flash(
                it.id,
                it.ad_id ?: "",
                it.title,
                it.imge_url,
                it.page,
                it.video_cover
            )
        }?.toMutableList() ?: mutableListOf<Flash>())

    val bannerIdList_: FilterList<IdGetter>
        get() = bannerIdList

    val banners_: List<Flash>
        get() = banners
}
