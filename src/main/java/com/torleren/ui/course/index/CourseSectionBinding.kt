/*
 * Shows the course index as a grid of sections and turns taps on its items into navigation or
 * subclass callbacks. In init, CourseKnowledgeBinder is registered for CourseSection and
 * CategoryClickHandler for the category "more" item, so the adapter knows both kinds of item
 * before any data is bound. bindSections rebuilds the whole list and appends a single "more" item,
 * while bindCourseSections only appends course rows to what is already there. Subclasses supply
 * onCourseSectionClick, which receives every tap on a course row.
 */
package com.torleren.ui.course.index

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.course.holders.CourseKnowledgeBinder
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.V9MainSection
import com.torleren.util.WebSettingUtil
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding.TypedLayoutParams
import com.torleren.v9binding.FragmentV9Binder
import com.torleren.v9binding.LastMore
import com.torleren.v9binding.LastMoreBinder
import com.torleren.v9binding.V9CategoriesSection

abstract class CourseSectionBinding(host: Fragment, contentView: RecyclerView) : FragmentV9Binder(host, contentView) {

    /**
     * Handles a tap on the "more" item by opening the category route for the category that is
     * selected in the wrapped section; title and cover are passed as null.
     */
    class CategoryClickHandler(private val fragment: Fragment) : LastMoreBinder<V9CategoriesSection>() {
        override fun onBeanClick(more: LastMore<V9CategoriesSection>) {
            val id = more.section.selectedCategory.id
            WebSettingUtil.jumpToPage(fragment.requireContext(), null, null,
                "torleren://router/course/category?id=${id}")
        }
    }

    init {
        adapter.register(CourseSection::class.java, object : CourseKnowledgeBinder() {
            override fun onBeanClick(section: CourseSection) {
                this@CourseSectionBinding.onCourseSectionClick(section)
            }
        })
        adapter.register(CategoryClickHandler(host))
    }

    /**
     * Clearing first makes each call a full rebuild, so sections from an earlier call never stay
     * in the list.
     */
    override fun bindSections(list: List<V9MainSection>) {
        clearItems()
        super.bindSections(list)

        // Only the last categories section gets the trailing LastMore item; if there is no
        // categories section, nothing extra is added.
        val last = items.lastOrNull { it is V9CategoriesSection } as? V9CategoriesSection
        if (last != null) {
            addTypedSingleItem(item = LastMore(last))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so repeated calls add more rows. Each row spans all spanCount
     * columns with no spacing and is drawn by CourseKnowledgeBinder.
     */
    fun bindCourseSections(list: List<CourseSection>) {
        for (item in list) {
            item.page = "torleren://router/courseDetail/gateway?id=${item.id}"
            addTypedSingleItem(
                item = item,
                layoutParams = TypedLayoutParams<CourseSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyRect, null).apply {
                    binderClazz = CourseKnowledgeBinder::class.java
                }
            )
        }
        adapter.notifyDataSetChanged()
    }

    abstract fun onCourseSectionClick(section: CourseSection)

}
