/*
 * Points each view slot that CourseItemBinder asks for at the matching view of
 * ItemMainV9CourseBinding, so the base class's course binding fills this layout; nothing here
 * reads course data.
 */
package com.torleren.v9binding

import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.course.CourseInterface
import com.torleren.binder.CourseItemBinder
import com.torleren.component_main.databinding.ItemMainV9CourseBinding

/**
 * Course stays generic so a subclass can fix the CourseInterface type, and every getter just
 * returns a view from the binding it receives.
 */
abstract class CourseBinder<Course : CourseInterface> :
    CourseItemBinder<Course, ItemMainV9CourseBinding>(ItemMainV9CourseBinding::inflate) {

    override fun coverView(binding: ItemMainV9CourseBinding): ImageView = binding.ivCover

    override fun priceView(binding: ItemMainV9CourseBinding): TextView = binding.tvPrice

    override fun oldPriceView(binding: ItemMainV9CourseBinding): TextView = binding.tvOldPrice

    override fun nameView(binding: ItemMainV9CourseBinding): TextView = binding.tvName

    override fun titleView(binding: ItemMainV9CourseBinding): TextView = binding.tvTitle

    override fun peopleNumberView(binding: ItemMainV9CourseBinding): TextView = binding.tvPeopleNumber

    override fun chapterView(binding: ItemMainV9CourseBinding): TextView = binding.tvChapter
}
