/*
 * Fills a course row from a CourseInterface bean through view accessors that each subclass
 * supplies for its own binding class. bindItem sets the cover with
 * R.drawable.video_detail_recommend as the resource argument, then the title, the talker name and
 * a chapter string. It picks a video or audio start icon for the study-count text by mediaType and
 * passes both price views to CellBinders.bindPrice. Clicks on the row come from
 * ClickableViewBindingBinder.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.CourseInterface
import com.torleren.component_list.R
import com.torleren.viewModel.setImageUrlOrRes

abstract class CourseItemBinder<Course : CourseInterface, Binding : ViewBinding>
        protected constructor(viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> Binding) :
        ClickableViewBindingBinder<Course, Binding>(viewBindingInflater) {


    /**
     * Replaces the base bindItem without calling super, so the bindViewBinding, onBindItem,
     * bindData and bind hooks never run for course items.
     */
    override fun bindItem(holder: ViewBindingHolder<Course, Binding>, item: Course) {
        val binding = holder.binding
        coverView(binding).setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        titleView(binding).text = item.title
        nameView(binding).text = item.talkerName
        chapterView(binding).text = holder.getStringWithNullableArgs(R.string.mainCourse_chapter, item.totalCourse)
        val studyNumView = peopleNumberView(binding)
        // Only the exact value "video" gets the video icon; any other mediaType falls through to
        // the audio icon.
        if (item.mediaType == "video") {
            // Places the icon on the start side at its intrinsic size; the zeros leave the top,
            // end and bottom without a drawable.
            studyNumView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_media_type_video, 0, 0, 0)
        } else {
            studyNumView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_media_type_audio, 0, 0, 0)
        }
        studyNumView.text = item.studyNum
        val priceView = priceView(binding)
        // The current price and the old price are bound together by one shared helper.
        CellBinders.bindPrice(holder, priceView, oldPriceView(binding), item)
    }

    /**
     * Each accessor maps the subclass's binding to the view that bindItem writes into.
     */
    protected abstract fun nameView(binding: Binding): TextView

    protected abstract fun oldPriceView(binding: Binding): TextView

    protected abstract fun priceView(binding: Binding): TextView

    protected abstract fun peopleNumberView(binding: Binding): TextView

    protected abstract fun chapterView(binding: Binding): TextView

    protected abstract fun titleView(binding: Binding): TextView

    protected abstract fun coverView(binding: Binding): ImageView
}
