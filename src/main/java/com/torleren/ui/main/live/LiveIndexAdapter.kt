package com.torleren.ui.main.live

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.v9binding.FragmentV9Binder
import com.torleren.v9binding.IndexMenusBinder

class LiveIndexAdapter(host: Fragment, rv: RecyclerView) : FragmentV9Binder(host, rv) {

    // IndexMenusBinder 所在位置，没有则为 -1
    fun indexOfSearchBarItem(): Int = items.map { layoutParamsMap[it] }.indexOfFirst { layoutParams ->
        layoutParams?.binderClazz == IndexMenusBinder::class.java
    }

    /**
     * Each load rebinds the full section list, so clearItems runs before the base class binds it.
     */
    override fun bindSections(list: List<V9MainSection>) {
        clearItems()
        super.bindSections(list)
    }

}
