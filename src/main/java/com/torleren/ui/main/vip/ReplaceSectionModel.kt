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
        GroupReplaceable {
    /**
     * `header` resolves to getHeader(), which returns section. getData and setData therefore read
     * and replace section.data itself.
     */
    private val cachedSection = header

    override fun getData(): MutableList<NewVipFeaturedSection> {
        return cachedSection.data
    }

    override fun setData(data: MutableList<NewVipFeaturedSection>) {
        cachedSection.data = data
    }

    override fun getHeader(): NewVipFeaturedSectionBean {
        return section
    }

    override fun toString(): String {
        return "ReplaceNewVipFeaturedSection(section=$header)"
    }

}
