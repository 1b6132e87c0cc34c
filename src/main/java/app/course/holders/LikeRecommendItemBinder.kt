/*
 * Binds a CourseSection into the like-recommend card, showing cover, title, talker, chapter count,
 * study count with a media icon, and price. The binding is created with inflateAttach, whereas the
 * sibling cells use inflate. Each call to bindData rewrites every field, so nothing from an
 * earlier item stays on a recycled holder.
 */
package app.course.holders

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseLikeRecommendItemBinding
import com.torleren.viewModel.setDrawableRes
import com.torleren.viewModel.setImageUrlOrRes

/**
 * [ClickableViewBindingBinder]用于[R.layout.item_course_like_recommend_item]
 */
abstract class LikeRecommendItemBinder : ClickableViewBindingBinder<CourseSection, ItemCourseLikeRecommendItemBinding>(
        ItemCourseLikeRecommendItemBinding::inflateAttach){

    override fun bindData(
            holder: ViewBindingHolder<CourseSection, ItemCourseLikeRecommendItemBinding>,
            section: CourseSection
    ) {
        holder.binding.apply {
            coverImage.setImageUrlOrRes(section.cover_v2, R.drawable.video_detail_recommend)
            title.text = section.title
            name.text = section.talker
            // total_course fills the argument of R.string.mainCourse_chapter through the holder's
            // getStringWithNullableArgs.
            courseCount.text = holder.getStringWithNullableArgs(R.string.mainCourse_chapter,section.total_course)
            studyNum.apply {
                // An exact match on "video" picks the video icon. Any other value, "audio" or
                // otherwise, falls to the audio icon.
                if(section.media_type == "video")setDrawableRes(R.mipmap.ic_media_type_video)
                else setDrawableRes(R.mipmap.ic_media_type_audio)
                text = section.studynum
            }
            // The price views go through CellBinders.bindPrice, which takes the holder as an
            // argument; CourseKnowledgeBinder instead calls the bindPrice extension on the holder.
            CellBinders.bindPrice(holder,price,oldPrice,section)
        }
    }
}
