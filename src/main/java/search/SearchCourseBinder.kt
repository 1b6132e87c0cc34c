/*
 * Fills a course result row from a SearchResultDetail: cover image, title, speaker name, a chapter
 * line built from a string resource, and a study count whose leading icon depends on the media
 * type. The private inflater object creates the binding, and subclasses supply what
 * ClickableViewBindingBinder leaves abstract.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchCourseBinding
import com.torleren.viewModel.setDrawableLeft
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 搜索结果-课程Binder。
 */
abstract class SearchCourseBinder :
    ClickableViewBindingBinder<SearchResultDetail, ItemSearchCourseBinding>(SearchCourseInflater) {

    override fun bindItem(holder: ViewBindingHolder<SearchResultDetail, ItemSearchCourseBinding>, item: SearchResultDetail) {
        holder.binding.apply {
            // The cover URL is passed together with a drawable resource, which setImageUrlOrRes
            // receives as its resource argument.
            cover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            title.text = item.title
            talkerName.text = item.talkerName
            // The chapter text is the mainCourse_chapter format resource with totalCourse as its
            // argument, resolved through the holder.
            chapter.text = holder.getStringWithNullableArgs(R.string.mainCourse_chapter, item.totalCourse)
            peopleNumber.apply {
                // Only the exact string "video" picks the video icon; any other mediaType,
                // including null or a different casing, gets the audio icon.
                if (item.mediaType == "video") setDrawableLeft(R.mipmap.ic_media_type_video)
                else setDrawableLeft(R.mipmap.ic_media_type_audio)
                text = item.studyNum
            }
        }
    }

    private object SearchCourseInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchCourseBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSearchCourseBinding =
            ItemSearchCourseBinding.inflate(inflater, parent, attachToParent)
    }
}
