/*
 * Binds a Course as a row on the bundle pay screen with its title and a price string formatted
 * from total_amount. The whole row is hidden when the course is already bought.
 */
package com.torleren.ui.course.bundle

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseBundlePayBinding

class CourseBundlePayBinder : ViewBindingItemBinder<Course, ItemCourseBundlePayBinding>(ItemCourseBundlePayBinding::inflateAttach) {
    override fun bindViewBinding(
        holder: ViewBindingHolder<Course, ItemCourseBundlePayBinding>,
        binding: ItemCourseBundlePayBinding,
        item: Course
    ) {
        super.bindViewBinding(holder, binding, item)
        binding.title.text = item.title
        binding.price.text = holder.getStringWithNullableArgs(R.string.courseBundlePay_price, item.total_amount)
        // Only isBought == true hides the row; false or null sets it visible again, so a recycled
        // row that showed a bought course reappears.
        binding.root.visibility = if (item.isBought == true) View.GONE else View.VISIBLE
    }
}
