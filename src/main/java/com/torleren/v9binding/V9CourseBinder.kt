package com.torleren.v9binding

import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.course.CourseInterface
import com.torleren.binder.CourseItemBinder
import com.torleren.component_main.databinding.ItemMainV9CourseTwoRowBinding

/**
 * Maps the base binder's view accessors onto this layout's fields.
 */
abstract class V9CourseBinder<Course : CourseInterface> :
    CourseItemBinder<Course, ItemMainV9CourseTwoRowBinding>(ItemMainV9CourseTwoRowBinding::inflate) {

    /**
     * Inside the getter, this.ivCover resolves to the binding's own member property, because
     * members take precedence over extensions. So the getter does not call itself.
     */
    override val ItemMainV9CourseTwoRowBinding.ivCover: ImageView
        get() = this.ivCover

    override val ItemMainV9CourseTwoRowBinding.tvChapter: TextView
        get() = this.tvChapter

    override val ItemMainV9CourseTwoRowBinding.tvName: TextView
        get() = this.tvName

    override val ItemMainV9CourseTwoRowBinding.tvOldPrice: TextView
        get() = this.tvOldPrice

    override val ItemMainV9CourseTwoRowBinding.tvPeopleNumber: TextView
        get() = this.tvPeopleNumber

    override val ItemMainV9CourseTwoRowBinding.tvPrice: TextView
        get() = this.tvPrice

    override val ItemMainV9CourseTwoRowBinding.tvTitle: TextView
        get() = this.tvTitle
}
