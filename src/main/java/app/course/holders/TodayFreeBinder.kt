/*
 * Binds a CourseSection into the today-free cell, showing its title, cover and subtitle, and sends
 * taps on the vPlayer view to the abstract onSectionClick. The listener is attached once, when the
 * holder is created. Because it reads the holder's current item at tap time, a recycled holder
 * reports whichever section it now shows.
 */
package app.course.holders

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseTodayFreeBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * [ClickableViewBindingBinder]用于[R.layout.item_course_today_free]
 */
abstract class TodayFreeBinder : ClickableViewBindingBinder<CourseSection, ItemCourseTodayFreeBinding>(
        ItemCourseTodayFreeBinding::inflate
    ){

    /**
     * 点击今日免费条目
     * @param section CourseSection
     */
    abstract fun onSectionClick(section: CourseSection)

    override fun onViewHolderCreated(
            holder: ViewBindingHolder<CourseSection, ItemCourseTodayFreeBinding>,
            group: ViewGroup
    ) {
        // Runs before the player listener is attached, so whatever the base binder sets up on
        // creation is kept.
        super.onViewHolderCreated(holder, group)
        // The binder is captured here because the companion's onItemClick has no instance of its
        // own and needs it as an argument.
        val binder = this@TodayFreeBinder
        holder.binding.vPlayer.setOnClickListener { view ->
            onItemClick(holder, binder, view)
        }
    }

    override fun bindData(
            holder: ViewBindingHolder<CourseSection, ItemCourseTodayFreeBinding>,
            section: CourseSection
    ) {
        holder.binding.apply {
            tvTitle.text = section.title
            ivCover.setImageUrlOrRes(section.cover_v2, R.drawable.video_detail_recommend)
            // ctitle feeds the subtitle line, and title feeds the main line.
            tvSubTitle.text = section.ctitle
        }
    }

    /**
     * onItemClick lives in the companion and receives the holder and binder as arguments, instead
     * of reading them from an instance.
     */
    companion object {
        /**
         * 处理用户点击
         * @param holder ViewBindingHolder
         * @param binder TodayFreeBinder
         * @param view View?
         */
        fun onItemClick(holder: ViewBindingHolder<CourseSection, ItemCourseTodayFreeBinding>, binder: TodayFreeBinder, @Suppress("UNUSED_PARAMETER") view: View?) {
            // A holder with no bound item is skipped, so a tap before binding does nothing.
            holder.item?.also { section ->
                binder.onSectionClick(section)
            }
        }
    }
}
