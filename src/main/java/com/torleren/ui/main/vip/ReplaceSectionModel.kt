/*
 * Wraps one section bean as a GroupReplaceable group whose header is the bean and whose items are
 * its data list. updateData writes into that same bean, so the change shows wherever the bean is
 * used.
 */
package com.torleren.ui.main.vip

import app.section.GroupReplaceable
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean

/**
 * 可整组替换更新的模块
 */
data class ReplaceSectionModel(
        val section: NewVipFeaturedSectionBean
) :
        GroupReplaceable<NewVipFeaturedSection> {
    /**
     * `header` returns section. getData and updateData therefore read and replace section.data
     * itself.
     */
    private val cachedSection = header

    override fun getData(): List<NewVipFeaturedSection> {
        return cachedSection.data
    }

    override fun updateData(data: List<NewVipFeaturedSection>) {
        cachedSection.data = data
    }

    /**
     * A getter with no backing field over the constructor property, so it already works when
     * cachedSection is initialized above.
     */
    override val header: NewVipFeaturedSectionBean
        get() = section

    override fun toString(): String {
        return "ReplaceNewVipFeaturedSection(section=$header)"
    }

}
