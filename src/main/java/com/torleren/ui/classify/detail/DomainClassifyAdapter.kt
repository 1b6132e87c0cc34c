/*
 * Turns a domain classification result into rows on the shared binder. It clears earlier rows,
 * then inserts one menu row at position 0 built from the header's subcategories when both exist,
 * and then hands the sections to the base binder.
 */
package com.torleren.ui.classify.detail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.classify.V9DomainClassify
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.v9binding.DomainMenusBinder
import com.torleren.v9binding.FragmentV9Binder

class DomainClassifyAdapter(host: Fragment, recyclerView: RecyclerView) :
    FragmentV9Binder(host, recyclerView) {

    companion object {
        /**
         * These are fallback backgrounds by position, so only the first four subcategories can get
         * one. For example, index 5 with a null bgcolor gets getOrNull(5), which is null.
         */
        private val BACKGROUND_COLORS = arrayOf("#24314c", "#13353b", "#361d50", "#252537")
    }

    fun bindClassify(classify: V9DomainClassify) {
        // Clearing first stops a repeated bind, such as a refresh, from stacking duplicate rows.
        clearItems()
        // If the header or its subcategory list is null, no menu row is added and only the
        // sections are bound.
        classify.header?.let {
            it.subcategory?.let { list ->
                addTypedSingleItem2(
                    0, V9MainSection(
                        data = list.mapIndexed { i: Int, bean: MainSectionBean ->
                            bean.copy(
                                bgcolor = bean.bgcolor ?: BACKGROUND_COLORS.getOrNull(i)
                            )
                        }
                    ), TypedGridSpanBinding.TypedLayoutParams<V9MainSection>(
                        spanCountOf(this),
                        AbsGridSpanRecyclerViewBinding.emptyRect,
                        null
                    ).apply { binderClazz = DomainMenusBinder::class.java }
                )
            }
        }

        super.bindSections(classify.section)
    }
}
