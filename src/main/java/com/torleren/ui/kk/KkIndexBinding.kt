/*
 * Wraps the inherited section binding so that clearItems runs before every bindSections call, so
 * each load binds onto a cleared binder.
 */
package com.torleren.ui.kk

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.v9binding.FragmentV9Binder

class KkIndexBinding(host: Fragment, recyclerView: RecyclerView) : FragmentV9Binder(host, recyclerView) {

    override fun bindSections(sections: List<V9MainSection>) {
        clearItems()
        super.bindSections(sections)
    }

}
