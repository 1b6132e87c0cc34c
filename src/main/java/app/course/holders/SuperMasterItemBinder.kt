/*
 * Binds a CourseSection into the super master course cell: cover, title, talker, chapter count,
 * study count with a media icon, and price. Each bindData call rewrites every field. The layout is
 * the only difference from LikeRecommendItemBinder.
 */
package app.course.holders

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSuperMasterCourseItemBinding
import com.torleren.viewModel.setDrawableRes
import com.torleren.viewModel.setImageUrlOrRes

/**
 * [ClickableViewBindingBinder]用于[R.layout.item_super_master_course_item]
 */
abstract class SuperMasterItemBinder : ClickableViewBindingBinder<CourseSection, ItemSuperMasterCourseItemBinding>(
        ItemSuperMasterCourseItemBinding::inflate){

    override fun bindData(
            holder: ViewBindingHolder<CourseSection, ItemSuperMasterCourseItemBinding>,
            section: CourseSection
    ) {
        holder.binding.apply {
            ivCover.setImageUrlOrRes(section.cover_v2, R.drawable.video_detail_recommend)
            tvTitle.text = section.title
            tvTalkerName.text = section.talker
            // total_course fills the argument of R.string.mainCourse_chapter through the holder's
            // getStringWithNullableArgs.
            tvCourseCount.text = holder.getStringWithNullableArgs(R.string.mainCourse_chapter,section.total_course)
            tvPeopleNumber.apply {
                // Only an exact "video" gets the video icon. Everything else, including values
                // other than "audio", gets the audio icon.
                if(section.media_type == "video") setDrawableRes(R.mipmap.ic_media_type_video)
                else setDrawableRes(R.mipmap.ic_media_type_audio)
                text = section.studynum
            }
            // The price and old price views are filled by CellBinders.bindPrice, which uses the
            // whole section.
            CellBinders.bindPrice(holder,tvPrice,tvOldPrice,section)
        }
    }
}
