/*
 * Adapts the generic course item binder to the V9 two-row course layout. The layout is inflated
 * through ItemMainV9CourseTwoRowBinding, and each view accessor returns the matching view from
 * that binding. CourseItemBinder reaches the cover, chapter, name, prices, people count and title
 * views only through these accessors.
 */
package com.torleren.v9binding

import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.course.CourseInterface
import com.torleren.binder.CourseItemBinder
import com.torleren.component_main.databinding.ItemMainV9CourseTwoRowBinding

/**
 * Stays abstract, and the course type may be any CourseInterface.
 */
abstract class V9CourseBinder<Course : CourseInterface> :
    CourseItemBinder<Course, ItemMainV9CourseTwoRowBinding>(ItemMainV9CourseTwoRowBinding::inflate) {

    override fun coverView(binding: ItemMainV9CourseTwoRowBinding): ImageView = binding.ivCover

    override fun chapterView(binding: ItemMainV9CourseTwoRowBinding): TextView = binding.tvChapter

    override fun nameView(binding: ItemMainV9CourseTwoRowBinding): TextView = binding.tvName

    override fun oldPriceView(binding: ItemMainV9CourseTwoRowBinding): TextView = binding.tvOldPrice

    override fun peopleNumberView(binding: ItemMainV9CourseTwoRowBinding): TextView = binding.tvPeopleNumber

    override fun priceView(binding: ItemMainV9CourseTwoRowBinding): TextView = binding.tvPrice

    override fun titleView(binding: ItemMainV9CourseTwoRowBinding): TextView = binding.tvTitle
}
