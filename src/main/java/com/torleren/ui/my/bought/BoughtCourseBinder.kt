/*
 * Fills one purchased-course row with the cover, a media-type icon, title, speaker name and course
 * count. It is abstract, so concrete subclasses supply what ClickableViewBindingBinder leaves
 * open.
 */
package com.torleren.ui.my.bought

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemBoughtCourseBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class BoughtCourseBinder : ClickableViewBindingBinder<Course, ItemBoughtCourseBinding>(ItemBoughtCourseBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<Course, ItemBoughtCourseBinding>, course: Course) {
        holder.binding.apply {
            // Uses course.cover, or the resource video_detail_recommend in its place.
            coverImage.setImageUrlOrRes(course.cover, R.drawable.video_detail_recommend)
            // The literal is on the left, so a null mediaType is simply unequal. Any value other
            // than "audio" or "video" hides both icons.
            audioImage.visibility = if ("audio" == course.mediaType) View.VISIBLE else View.GONE
            videoImage.visibility = if ("video" == course.mediaType) View.VISIBLE else View.GONE
            titleText.text = course.title
            talkerNameText.text = course.talkerName
            // Formats totalCourse into the paid-count string resource.
            courseCountText.text = holder.getString(R.string.tabMain_courses_payCount, course.totalCourse)
        }
    }

}
