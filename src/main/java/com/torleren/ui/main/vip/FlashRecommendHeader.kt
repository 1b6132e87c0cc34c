/*
 * Holds the data for a flash header: the flash list, member status, title and subtitle.
 * FlashAdBinder in FlashHeaderBase reads the list through the flash property. title and subTitle
 * are var, so they can change after construction.
 */
package com.torleren.ui.main.vip

import com.torleren.bean.IdGetter
import com.torleren.bean.vip.newVip.NewVipFeaturedRecommend
import com.torleren.bean.vip.newVip.NewVipFeaturedStatus
import com.torleren.util.recyclerview.AdListManager
import loop.FilterList
import id.IdListFactory

data class FlashRecommendHeader(
        val flash: FilterList<@JvmSuppressWildcards IdGetter>,
        val memberStatus: NewVipFeaturedStatus?,
        var title: String,
        var subTitle: String
) {
    /**
     * Gives IdListFactory a fresh mutable copy of recommend.flash, together with AdListManager's
     * removable predicate.
     */
    constructor(recommend: NewVipFeaturedRecommend) : this(
            IdListFactory.create(recommend.flash.toMutableList(), false, AdListManager.getRemovablePredicate()),
            recommend.member_status,
            recommend.title,
            recommend.sub_title
    )

    override fun toString(): String =
            "NewVipFeaturedRecommendHeader(flash=$flash, member_status=$memberStatus, title=$title, sub_title=$subTitle)"
}
