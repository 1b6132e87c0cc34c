/*
 * Shows course sections in a grid by adding items to the adapter of the inherited binder. The init
 * block registers a CourseKnowledgeBinder whose clicks go to onSectionClicked. bindSections clears
 * existing items before binding, so each call replaces the content. appendCourseSections adds
 * sections after whatever is already shown.
 */
package com.torleren.ui.course.list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.V9MainSection
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.v9binding.FragmentV9Binder
import app.course.holders.CourseKnowledgeBinder

/**
 * 以网格展示课程列表
 */
abstract class CourseSectionGridBinding(host: Fragment, contentView: RecyclerView) :
    FragmentV9Binder(host, contentView) {

    init {
        adapter.register(CourseSection::class.java, object : CourseKnowledgeBinder() {
            override fun onBeanClick(section: CourseSection) {
                onSectionClicked(section)
            }
        })
    }

    abstract fun onSectionClicked(section: CourseSection)

    override fun bindSections(list: List<V9MainSection>) {
        // Clearing first means repeated calls replace the items instead of stacking them.
        clearItems()
        super.bindSections(list)
    }

    fun appendCourseSections(list: List<CourseSection>) {
        list.forEach {
            // Overwrites any existing page with a router link built from the id; for example, id
            // 42 gives ...gateway?id=42.
            it.page = "torleren://router/courseDetail/gateway?id=${it.id}"
            addTypedSingleItem(
                item = it,
                layoutParams = TypedGridSpanBinding.TypedLayoutParams<CourseSection>(
                    TypedGridSpanBinding.spanCountOf(this),
                    AbsGridSpanRecyclerViewBinding.emptyRect,
                    null
                ).apply {
                    binderClazz = CourseKnowledgeBinder::class.java
                }
            )
        }
        // The adapter is refreshed once after the loop, not per item.
        adapter.notifyDataSetChanged()
    }
}
