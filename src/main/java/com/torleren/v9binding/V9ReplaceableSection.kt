/*
 * Wraps a V9SectionItem as a replaceable group whose header is the wrapped section.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import app.section.GroupReplaceable

/**
 * 包装V9 section，使其分组数据可被替换。
 */
data class V9ReplaceableSection(
    val realSection: V9SectionItem
) : GroupReplaceable<MainSectionBean> {

    /**
     * 分组的标识，即所包装的section
     */
    private val key: Any = realSection

    /**
     * 当前模式，初始为2
     */
    var mode = 2

    /**
     * Reads and writes the wrapped section's item.data directly, so updateData changes the shared
     * V9MainSection in place.
     */
    override fun getData(): List<MainSectionBean> = realSection.item.data

    override val header: Any get() = key
    override fun updateData(data: List<MainSectionBean>) {
        realSection.item.data = data
    }

    override fun toString(): String {
        return "ReplaceV9Section(realSection=$realSection)"
    }
}
