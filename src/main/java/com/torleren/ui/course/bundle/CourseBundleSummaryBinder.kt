/*
 * Binds a Course as a summary row that combines an index label, the course's content text and a
 * nested CourseBundleCourseBinder row held in the holder's courseHolder. Clicks from the nested
 * row are forwarded to this class's own abstract onCourseClick, so a subclass handles them in one
 * place. The index labels are read once from a string-array resource at construction.
 */
package com.torleren.ui.course.bundle

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.bean.course.Course
import com.torleren.binder.CompositeBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseBundleCourseSummaryBinding

/**
 * 组合购买列表内的 [Course]-[ItemCourseBundleCourseSummaryBinding]
 */
internal abstract class CourseBundleSummaryBinder(resources: Resources) :
    CompositeBinder<Course, CourseBundleCourseSummaryViewHolder>() {

    private val courseIndexLabels =
        resources.getStringArray(R.array.courseBundle_index)

    private val courseItemBinder: CourseBundleCourseBinder =
        object : CourseBundleCourseBinder() {
            override fun onCourseClick(course: Course, vararg shareElements: View) =
                this@CourseBundleSummaryBinder.onCourseClick(course, *shareElements)
        }

    /**
     * beanSelector passes the same Course through unchanged to the nested binder.
     */
    init {
        // The course row is bound into the holder's courseHolder.
        addChildBinder(
            beanSelector = { it },
            holderSelector = CourseBundleCourseSummaryViewHolder::courseHolder,
            childBinder = courseItemBinder
        )
    }

    /**
     * indexOf returns the first equal item in adapterItems, so two equal courses get the same
     * label, and the position must fall inside the courseBundle_index array.
     */
    override fun bindItem(holder: CourseBundleCourseSummaryViewHolder, item: Course) {
        // The parent call binds the nested course row through the child binder before the label
        // and summary are set.
        super.bindItem(holder, item)
        // 按课程在列表中的位置取序号标签
        holder.binding.index.text = courseIndexLabels[adapterItems.indexOf(item)]
        holder.binding.summary.text = item.content
    }

    /**
     * The layout is inflated without attaching to the parent, and the holder wraps the resulting
     * binding.
     */
    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CourseBundleCourseSummaryViewHolder =
        CourseBundleCourseSummaryViewHolder(
            ItemCourseBundleCourseSummaryBinding.inflateAttach(inflater, parent, false)
        )

    abstract fun onCourseClick(course: Course, vararg shareElements: View)

}
