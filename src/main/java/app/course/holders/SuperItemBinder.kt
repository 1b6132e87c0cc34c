/*
 * Binds a CourseSection into the super course cell: cover, title, talker, chapter count and study
 * count, then a media-type icon next to the study count. Sibling cells fall back to the audio
 * icon, but this one sets an icon only for "audio" or "video" and otherwise removes it.
 */
package app.course.holders

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseSuperItemBinding
import com.torleren.viewModel.setDrawableRes
import com.torleren.viewModel.setImageUrlOrRes

/**
 * [ClickableViewBindingBinder]用于[R.layout.item_course_super_item]
 */
abstract class SuperItemBinder : ClickableViewBindingBinder<CourseSection, ItemCourseSuperItemBinding>(
    ItemCourseSuperItemBinding::inflate){

    override fun bindData(
            holder: ViewBindingHolder<CourseSection, ItemCourseSuperItemBinding>,
            section: CourseSection
    ) {
        holder.binding.apply {
            ivCover.setImageUrlOrRes(section.cover_v2, R.drawable.video_detail_recommend)
            tvTitle.text = section.title
            tvTalkerName.text = section.talker
            // total_course fills the argument of R.string.mainCourse_chapter through the holder's
            // getStringWithNullableArgs.
            tvCourseCount.text = holder.getStringWithNullableArgs(R.string.mainCourse_chapter,section.total_course)
            // The study count text is set before the icon branch, so the text is there whichever
            // branch runs.
            tvStudyNum.text = section.studynum
            // Only "audio" and "video" set an icon here. Any other media_type clears the
            // drawable this recycled holder was given by an earlier bind.
            if (section.media_type=="audio"){
                tvStudyNum.setDrawableRes(R.mipmap.ic_media_type_audio)
            }else if (section.media_type=="video") {
                tvStudyNum.setDrawableRes(R.mipmap.ic_media_type_video)
            }else {
                // Four zero ids mean no drawable on any side, so an unlisted type such as "text"
                // shows the study count without an icon.
                tvStudyNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
}
