package com.torleren.v9binding

import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.CourseItemBinder
import com.torleren.component_main.databinding.ItemCourseV9BigCourseBinding

/**
 * Each override points the base binder's abstract view accessor at the binding's field. Inside the
 * getter, this.ivCover resolves to the binding's own member, because Kotlin members win over
 * extensions, so it does not recurse.
 */
abstract class V9BigCourseBinder : CourseItemBinder<MainSectionBean, ItemCourseV9BigCourseBinding>(ItemCourseV9BigCourseBinding::inflate) {

    override val ItemCourseV9BigCourseBinding.ivCover: ImageView get() = this.ivCover

    override val ItemCourseV9BigCourseBinding.tvChapter: TextView get() = this.tvChapter

    override val ItemCourseV9BigCourseBinding.tvName: TextView get() = this.tvName

    override val ItemCourseV9BigCourseBinding.tvOldPrice: TextView get() = this.tvOldPrice

    override val ItemCourseV9BigCourseBinding.tvPeopleNumber: TextView get() = this.tvPeopleNumber

    override val ItemCourseV9BigCourseBinding.tvPrice: TextView get() = this.tvPrice

    override val ItemCourseV9BigCourseBinding.tvTitle: TextView get() = this.tvTitle
}
