/*
 * Holds a V9MainSection and its title item as a replaceable block of a list. It exposes the
 * section's categories, the currently selected one, and the data rows that sit directly after this
 * object in a list.
 */
package com.torleren.v9binding

import app.section.Replaceable
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9Category
import com.torleren.bean.main.V9MainSection

data class V9CategoriesSection(val section: V9MainSection, val title: V9SectionItem) : Replaceable<List<MainSectionBean>> {

    val categories: List<V9Category>

    init {
        // The non-null assertion throws during construction if the section has no category list.
        categories = section.category!!
    }

    /**
     * Starts at the first category; first() throws if the list is empty.
     */
    var selectedCategory: V9Category = categories.first()

    override fun getData(): List<MainSectionBean> {
        return section.data
    }

    override fun updateData(list: List<MainSectionBean>) {
        section.data = list
    }

    // Positions that follow this section's own entry in the list
    override fun findRange(list: List<Any?>): IntRange {
        // indexOf compares with equals, which a data class bases on section and title. It returns
        // -1 when the object is absent, which makes firstIndex 0.
        val firstIndex = list.indexOf(this) + 1

        // With this object at index 3 and four data rows, the range is 4 until 8, covering indices
        // 4 to 7.
        return firstIndex until firstIndex + getData().size
    }
}
