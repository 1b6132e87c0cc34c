/*
 * Adapts the big course layout to CourseItemBinder. It hands over the layout's cover image and its
 * chapter, name, old price, people number, price and title text views, and adds no binding logic
 * of its own.
 */
package com.torleren.v9binding

import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.CourseItemBinder
import com.torleren.component_main.databinding.ItemCourseV9BigCourseBinding

abstract class V9BigCourseBinder : CourseItemBinder<MainSectionBean, ItemCourseV9BigCourseBinding>(ItemCourseV9BigCourseBinding::inflate) {

    /**
     * Each accessor returns a view from the binding it is given and caches nothing.
     */
    override fun coverView(binding: ItemCourseV9BigCourseBinding): ImageView = binding.ivCover

    override fun chapterView(binding: ItemCourseV9BigCourseBinding): TextView = binding.tvChapter

    override fun nameView(binding: ItemCourseV9BigCourseBinding): TextView = binding.tvName

    override fun oldPriceView(binding: ItemCourseV9BigCourseBinding): TextView = binding.tvOldPrice

    override fun peopleNumberView(binding: ItemCourseV9BigCourseBinding): TextView = binding.tvPeopleNumber

    override fun priceView(binding: ItemCourseV9BigCourseBinding): TextView = binding.tvPrice

    override fun titleView(binding: ItemCourseV9BigCourseBinding): TextView = binding.tvTitle
}
