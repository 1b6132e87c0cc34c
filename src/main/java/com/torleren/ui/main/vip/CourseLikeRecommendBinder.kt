/*
 * Binds one NewVipFeaturedSection into a course recommendation row: a cover image with a fallback
 * drawable, the title, the speaker, two price texts, a chapter count, and a study count marked
 * with a video or audio icon. bindItem fills every view from the section on each call. As its
 * final step it hands price and oldPrice to CellBinders.bindPrice. The class stays abstract and
 * adds no click handling of its own.
 */
package com.torleren.ui.main.vip

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.component_list.databinding.ItemCourseLikeRecommendItemBinding
import com.torleren.component_main.R
import com.torleren.viewModel.CheckBoxBindings
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 课程推荐
 * 描述: 课程推荐 类似item_course_like的页面
 */
abstract class CourseLikeRecommendBinder :
    ClickableViewBindingBinder<NewVipFeaturedSection, ItemCourseLikeRecommendItemBinding>(ItemCourseLikeRecommendItemBinding::inflateAttach) {

    override fun bindItem(
        holder: ViewBindingHolder<NewVipFeaturedSection, ItemCourseLikeRecommendItemBinding>,
        section: NewVipFeaturedSection
    ) {
        holder.binding.run run@{
            setImageUrlOrRes(coverImage, section.cover_v2,R.drawable.video_detail_recommend)
            title.text = section.title
            name.text = section.talker
            oldPrice.text = section.price
            price.text = section.total_amount
            courseCount.text = holder.getStringWithNullableArgs(R.string.mainCourse_chapter, section.total_course)
            studyNum.run studyNum@{
                // Only the exact value "video" picks the video icon; any other media_type,
                // including null or "audio", gets the audio icon.
                if (section.media_type == "video") {
                    CheckBoxBindings.setDrawableStart(this@studyNum, R.mipmap.ic_media_type_video)
                } else {
                    CheckBoxBindings.setDrawableStart(this@studyNum, R.mipmap.ic_media_type_audio)
                }
                text = section.studynum
            }
            // This runs after price and oldPrice have received their raw texts above, so whatever
            // bindPrice writes to those two views is what stays shown.
            CellBinders.bindPrice(holder, price, oldPrice, section)
        }
    }

}
