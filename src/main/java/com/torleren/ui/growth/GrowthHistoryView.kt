/*
 * Sets up a vertical list of growth history: a header item followed by either watched videos or
 * studied courses, chosen by type. It registers one binder per item class and routes their clicks
 * to the abstract callbacks that subclasses implement. refreshHistory fills the list and redraws
 * it.
 */
package com.torleren.ui.growth

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.course.Course
import com.torleren.bean.growth.GrowthHistory
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.util.recyclerview.BaseMultiTypeListAdapter

abstract class GrowthHistoryView(val type:Int,contentView: RecyclerView):BaseMultiTypeListAdapter(contentView) {

    init {
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        with(adapter){
            // GrowthHeaderBinder throws for a type other than 1 or 2, so a bad type fails here
            // during construction.
            register(GrowthHistory::class.java, GrowthHeaderBinder(type))
            register(Course::class.java, object :CourseGrowthBinder(){
                override fun onLessonClick(course: Course, index: Int) {
                    this@GrowthHistoryView.onCourseLessonClick(course,index)
                }

                override fun onBeanClick(course: Course) {
                    this@GrowthHistoryView.onCourseClick(course)
                }

            })
            register(VideoDetailInfo::class.java, object :VideoGrowthBinder(){
                override fun onBeanClick(info: VideoDetailInfo) {
                    this@GrowthHistoryView.onVideoClick(info)
                }
            })
        }
    }

    fun refreshHistory(lazyInit:Boolean, history: GrowthHistory){
        // Only a lazy-init refresh clears the list and puts the header first; otherwise the type's
        // items are appended after whatever is already there.
        if(lazyInit){
            clearItems()
            addSingleItem(item = history)
        }
        when(type){
            // 视频成长数据
            1 ->{
                addListItems(list = history.video)
            }
            // 课程成长数据
            2 ->{
                addListItems(list = history.course)
            }
            else -> throw IllegalArgumentException()
        }

        // Redraws the whole list, since items were cleared or appended without per-item
        // notifications.
        adapter.notifyDataSetChanged()
    }

    abstract fun onCourseClick(course: Course)

    abstract fun onVideoClick(info:VideoDetailInfo)

    abstract fun onCourseLessonClick(course: Course,index:Int)
}
