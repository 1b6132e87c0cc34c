/*
 * Binds a favourite course row. bindItem fills the cover, title, speaker, count text, media icon
 * and prices on every bind, while onViewHolderCreated does one-time setup per holder. Click
 * handling is left to subclasses through onItemClick, which receives the course together with the
 * cover and title views as shared elements.
 */
package com.torleren.ui.my.collection

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.binder.CellBinders
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMyCollectionCourseBinding
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.setStrikeThrough

/**
 * 课程点赞列表绑定
 */
abstract class MyCollectionCourseBinder :
    ViewBindingItemBinder<Course, ItemMyCollectionCourseBinding>(ItemMyCollectionCourseBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<Course, ItemMyCollectionCourseBinding>,
        item: Course
    ) = with(holder.binding) {
        //封面
        ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        //标题
        tvTitle.text = item.title
        //主讲
        tvTalkerName.text = item.talkerName
        //课程购买数等
        tvCourseCount.text =
            holder.getStringWithNullableArgs(R.string.tabMain_courses_payCount, item.totalCourse)
        //音频标签
        ivAudio.visibility = if (item.mediaType == "audio") View.VISIBLE else View.GONE
        // At most one icon shows, for "audio" or "video"; any other mediaType, including null,
        // hides both.
        ivVideo.visibility = if (item.mediaType == "video") View.VISIBLE else View.GONE
        //优惠价和原价
        CellBinders.bindPrice(holder, tvPrice, tvOldPrice, item)
    }

    /** 处理列表的每一项被点击时的操作 */
    abstract fun onItemClick(data: Course, vararg sharedElements: View)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Course, ItemMyCollectionCourseBinding>,
        parent: ViewGroup
    ) {
        // This setup runs once per holder rather than per bind, so the strike-through and the
        // click listener survive recycling.
        super.onViewHolderCreated(holder, parent)
        with(holder.binding) {
            //原价添加删除线
            tvOldPrice.setStrikeThrough(true)
            root.setOnClickListener {
                // The listener reads holder.item at click time to get whatever row is currently
                // bound; if nothing is bound yet, it returns without calling onItemClick.
                this@MyCollectionCourseBinder.onItemClick(
                    holder.item ?: return@setOnClickListener,
                    ivCover,
                    tvTitle
                )
            }
        }
    }
}
