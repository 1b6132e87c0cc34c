/*
 * Binds a CourseBundle into a list row with its cover, title, summary text and a course-count
 * line, and hands row taps to a subclass through onBundleClick. The click listener is attached
 * once per holder and reads the holder's item at tap time, so a recycled row reports the bundle it
 * currently shows.
 */
package com.torleren.ui.course.bundle

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.course.CourseBundle
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseBundleBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class CourseBundleBinder :
    ViewBindingItemBinder<CourseBundle, ItemCourseBundleBinding>(ItemCourseBundleBinding::inflateAttach) {
    override fun bindItem(
        holder: ViewBindingHolder<CourseBundle, ItemCourseBundleBinding>,
        item: CourseBundle
    ) {
        val binding = holder.binding
        // The video_detail_recommend drawable is passed as the resource alternative to item.img.
        binding.coverImage.setImageUrlOrRes(item.img, R.drawable.video_detail_recommend)
        binding.title.text = item.title
        binding.summary.text = item.mono
        // item.num may be null, so the count string is built with the nullable-args helper.
        binding.courseCount.text = holder.getStringWithNullableArgs(R.string.courseBundle_courseCount0, item.num)
    }

    override fun onHolderCreated(
        holder: ViewBindingHolder<CourseBundle, ItemCourseBundleBinding>,
        group: ViewGroup
    ) {
        super.onHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            // A tap before any item is bound finds a null item and does nothing.
            holder.item?.let { onBundleClick(it) }
        }
    }

    abstract fun onBundleClick(bundle: CourseBundle)
}
