package com.torleren.v9binding

import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.course.CourseInterface
import com.torleren.binder.CourseItemBinder
import com.torleren.component_main.databinding.ItemMainV9CourseBinding

/**
 * Maps the binding's views onto the accessors CourseItemBinder reads.
 */
abstract class CourseBinder<Course : CourseInterface> :
    CourseItemBinder<Course, ItemMainV9CourseBinding>(ItemMainV9CourseBinding::inflate) {

    /**
     * Member properties take precedence over extensions, so this.ivCover reads the binding field
     * and does not recurse.
     */
    override val ItemMainV9CourseBinding.ivCover: ImageView get() = this.ivCover

    override val ItemMainV9CourseBinding.tvPrice: TextView get() = this.tvPrice

    override val ItemMainV9CourseBinding.tvOldPrice: TextView get() = this.tvOldPrice

    override val ItemMainV9CourseBinding.tvName: TextView get() = this.tvName

    override val ItemMainV9CourseBinding.tvTitle: TextView get() = this.tvTitle

    override val ItemMainV9CourseBinding.tvPeopleNumber: TextView
        get() = this.tvPeopleNumber

    override val ItemMainV9CourseBinding.tvChapter: TextView get() = this.tvChapter
}
