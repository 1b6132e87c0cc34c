/*
 * Roadshow page adapter whose bindSections clears all current items before the inherited binding
 * runs, so each call starts from an empty list.
 */
package com.torleren.ui.roadshow

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.v9binding.FragmentV9Binder

/**
 * 路演页adapter
 */
class RoadshowSectionAdapter(host: Fragment, recyclerView: RecyclerView) : FragmentV9Binder(host, recyclerView) {
    override fun bindSections(list: List<V9MainSection>) {
        clearItems()
        super.bindSections(list)
    }

}
