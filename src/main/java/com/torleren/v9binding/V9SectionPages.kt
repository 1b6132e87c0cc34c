/*
 * Splits a section's items into pages of nine, with one array per page.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection

/**
 * 将section的数据按每页9项分页。
 */
class V9SectionPages(val data: List<Array<MainSectionBean>>) {

    constructor(section: V9MainSection) : this(paginate(section.data))

    companion object {

        /**
         * 将list进行分页
         */
        private fun paginate(data: List<MainSectionBean>): List<Array<MainSectionBean>> {
            if (data.size == 9) {
                return listOf(data.toTypedArray())
            }
            // Integer division counts only full pages: 20 items give 2 pages, items 0–8 and 9–17,
            // leaving 18–19 out, and fewer than nine items give no page.
            val pageCount = data.size / 9
            val pages = ArrayList<Array<MainSectionBean>>(pageCount)
            for (page in 0 until pageCount) {
                pages.add(data.subList(page * 9, (page + 1) * 9).toTypedArray())
            }
            return pages
        }
    }
}
