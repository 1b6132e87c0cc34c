package com.torleren.ui.main.v9.main

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.v9binding.FragmentV9Binder
import com.torleren.v9binding.MainV9MenuSectionBinder

/**
 * 适用于[Fragment]。
 */
class MainV9Adapter(host: Fragment, recyclerView: RecyclerView) : FragmentV9Binder(host, recyclerView) {

    override fun bindSections(list: List<V9MainSection>) {
        // Existing items are cleared first, so a rebind replaces the sections instead of appending
        // to them.
        clearItems()
        super.bindSections(list)
    }

    /**
     * 定位菜单[MainV9MenuSectionBinder]所在位置。
     */
    fun findMenuSectionIndex(): Int {
        // Returns -1 when no item's layout params name MainV9MenuSectionBinder. Items with no entry in
        // layoutParamsMap map to null and never match.
        return items
            .map { item -> layoutParamsMap[item] }
            .indexOfFirst {
                it?.binderClazz == MainV9MenuSectionBinder::class.java
            }
    }
}
