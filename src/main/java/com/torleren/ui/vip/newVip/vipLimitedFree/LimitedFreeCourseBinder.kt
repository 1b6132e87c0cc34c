/*
 * Draws one Course as a list row and passes taps on to a subclass. For each holder,
 * onHolderCreated applies the strike-through price style and attaches a click listener once. bind
 * then fills the row for whichever course the holder shows. A tap looks up the holder's current
 * item and hands it to onCourseClick, with the cover and title views as shared elements.
 */
package com.torleren.ui.vip.newVip.vipLimitedFree

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipCourseLimitedFreeBinding
import com.torleren.viewModel.CheckBoxBindings
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.setStrikeThrough

abstract class LimitedFreeCourseBinder :
    ViewBindingItemBinder<Course, ItemVipCourseLimitedFreeBinding>(ItemVipCourseLimitedFreeBinding::inflate) {

    override fun bind(holder: ViewBindingHolder<Course, ItemVipCourseLimitedFreeBinding>, course: Course) {
        holder.binding.apply {
            coverView.setImageUrlOrRes(course.cover, R.drawable.video_detail_recommend)
            titleView.text = course.title
            nameView.text = course.talkerName
            // A limit_free value of exactly 1 shows the free badge and hides the price; any other
            // value, including 0, shows the formatted price instead.
            if (course.limit_free == 1) {
                freeView.visibility = View.VISIBLE
                priceView.visibility = View.GONE
            } else {
                freeView.visibility = View.GONE
                priceView.visibility = View.VISIBLE
                priceView.text = holder.getStringWithNullableArgs(R.string.mainMain_course_price, course.price)
            }
            oldPriceView.run {
                text = holder.getStringWithNullableArgs(R.string.mainMain_course_price, course.price)
                visibility = if (course.isDiscounting) View.VISIBLE else View.GONE
                visibility = if (!course.isFree) View.VISIBLE else View.GONE
            }
            chapterView.text = holder.getStringWithNullableArgs(R.string.tabMain_courses_payCount, course.totalCourse)

            oldPriceView.text = holder.getStringWithNullableArgs(R.string.mainMain_course_price, course.total_amount)
            oldPriceView.visibility = View.VISIBLE

            //修改音频视频图标
            val mediaType = course.mediaType
            // Only "audio" and "video" set an icon; any other media type leaves whatever drawable
            // the view already had.
            if (mediaType == "audio") {
                CheckBoxBindings.setDrawableStart(peopleNumberView, R.mipmap.ic_media_type_audio)
            } else if (mediaType == "video") {
                CheckBoxBindings.setDrawableStart(peopleNumberView, R.mipmap.ic_media_type_video)
            }
            peopleNumberView.text = course.studyNum
        }
    }

    override fun onHolderCreated(holder: ViewBindingHolder<Course, ItemVipCourseLimitedFreeBinding>, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        holder.binding.apply {
            // Set once per created view here instead of in bind, so it is not reapplied on every
            // rebind.
            oldPriceView.setStrikeThrough(true)
            root.setOnClickListener { v -> onItemClick(holder, this@LimitedFreeCourseBinder, this, v) }
        }
    }

    private fun onItemClick(holder: ViewBindingHolder<Course, ItemVipCourseLimitedFreeBinding>, binder: LimitedFreeCourseBinder, binding: ItemVipCourseLimitedFreeBinding, v: View) {
        // The item is read when the click happens, so a recycled holder reports the course it
        // shows now; a holder with no item ignores the tap.
        holder.item?.let { course ->
            binder.onCourseClick(course, binding.coverView, binding.titleView)
        }
    }

    abstract fun onCourseClick(course: Course, vararg sharedElements: View)
}
