/*
 * Binds one Course inside a bundle list, setting its cover, title, speaker name, bought tag, audio
 * or video icon, and current and old price through CellBinders.bindPrice. onHolderCreated runs
 * once per holder. It strikes through the old price and wires a root click that passes the course,
 * plus the cover and title views as shared elements, to the subclass's onCourseClick. bindItem
 * changes only per-item content, so that setup survives recycling.
 */
package com.torleren.ui.course.bundle

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppConstants
import com.torleren.bean.course.Course
import com.torleren.binder.CellBinders
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseBundleCourseBinding
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.setStrikeThrough

/**
 * 组合购买列表内的 [Course]-[ItemCourseBundleCourseBinding]
 */
abstract class CourseBundleCourseBinder :
    ViewBindingItemBinder<Course, ItemCourseBundleCourseBinding>(ItemCourseBundleCourseBinding::inflateAttach) {
    override fun bindItem(
        holder: ViewBindingHolder<Course, ItemCourseBundleCourseBinding>,
        item: Course
    ) {
        val binding = holder.binding
        binding.coverImage.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        binding.title.text = item.title
        binding.talkerName.text = item.talkerName
        // The tag shows only when the running package is not in the lite package list and isBought
        // is exactly true; a null isBought hides it.
        binding.boughtTag.visibility =
            if (!AppConstants.LITE_PACKAGE_NAMES.contains(AppConstants.PACKAGE_NAME) && item.isBought == true) View.VISIBLE else View.GONE
        // A mediaType other than "audio" or "video" hides both icons.
        binding.audioIcon.visibility = if (item.mediaType == "audio") View.VISIBLE else View.GONE
        binding.videoIcon.visibility = if (item.mediaType == "video") View.VISIBLE else View.GONE
        CellBinders.bindPrice(holder, binding.price, binding.oldPrice, item)
    }

    override fun onHolderCreated(
        holder: ViewBindingHolder<Course, ItemCourseBundleCourseBinding>,
        group: ViewGroup
    ) {
        super.onHolderCreated(holder, group)
        val binding = holder.binding
        binding.oldPrice.setStrikeThrough(true)
        binding.root.setOnClickListener {
            holder.item?.let { onCourseClick(it, binding.coverImage, binding.title) }
        }
    }

    abstract fun onCourseClick(course: Course, vararg shareElements: View)
}
