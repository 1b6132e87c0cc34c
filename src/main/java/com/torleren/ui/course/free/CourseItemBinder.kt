/*
 * Binds one course row of the free-course list to the item layout. The constructor passes the base
 * binder a lambda that inflates the row binding. Each override then hands the base class the
 * matching view from that binding, so course fields land in the cover, chapter, name, price, old
 * price, people count and title views.
 */
package com.torleren.ui.course.free

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.course.Course
import com.torleren.binder.CourseItemBinder as BaseCourseBinder
import com.torleren.component_list.databinding.ItemCourseListKnowledgeBinding

/**
 * Kept abstract so the caller supplies the click handling; the controller's anonymous subclass
 * overrides onBeanClick.
 */
abstract class CourseItemBinder : BaseCourseBinder<Course, ItemCourseListKnowledgeBinding>(
    { inflater: LayoutInflater, group: ViewGroup?, attach: Boolean ->
        ItemCourseListKnowledgeBinding.inflate(
            inflater,
            group,
            attach
        )
    }
) {
    override fun coverView(binding: ItemCourseListKnowledgeBinding): ImageView = binding.ivCover
    override fun chapterView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvChapter
    override fun nameView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvName
    override fun oldPriceView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvOldPrice
    override fun peopleNumberView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvPeopleNumber
    override fun priceView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvPrice
    override fun titleView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvTitle
}
