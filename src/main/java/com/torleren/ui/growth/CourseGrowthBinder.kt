/*
 * Renders one course row of growth history with its saved lesson progress, and forwards taps as
 * lesson or course callbacks. Binding and the play-button click both resolve the saved lesson
 * through findLastLessonIndex, which reads PlayRecordUtil. They use different fallbacks: -1 for
 * display and 0 for playback.
 */
package com.torleren.ui.growth

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGrowthCourseBinding
import com.torleren.module.PlayRecordUtil
import com.torleren.viewModel.setImageUrlOrRes

abstract class CourseGrowthBinder :ClickableViewBindingBinder<Course,ItemGrowthCourseBinding>(ItemGrowthCourseBinding::inflate){

    /**
     * Returns the saved position with its lesson only when PlayRecordUtil has a position and the
     * course's lesson list holds that index. Otherwise it returns defaultValue with a null lesson;
     * for example, a saved 7 on a 5-lesson course gives (defaultValue, null).
     */
    fun findLastLessonIndex(item:Course, defaultValue:Int=-1):Pair<Int,Lesson?>{
        val position = PlayRecordUtil.findPlayPosition(item)
        return if(position!=null){
            item.lesson?.getOrNull(position.toInt())?.let { position.toInt() to it } ?: (defaultValue to null)
        }else{
            (defaultValue to null)
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Course, ItemGrowthCourseBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.binding.vPlayer.setOnClickListener {
            val course = holder.item?: return@setOnClickListener
            // The fallback of 0 makes a course with no usable record open at its first lesson.
            val (index) = findLastLessonIndex(course, 0)
            onLessonClick(course,index)
        }
    }

    abstract fun onLessonClick(course: Course,index:Int)

    override fun onBindViewHolder(holder: ViewBindingHolder<Course, ItemGrowthCourseBinding>, course: Course) {
        // With the default -1, lessonProgress is 0 for a course with no valid saved lesson.
        val (index, lesson) = findLastLessonIndex(course)

        val lessonList = course.lesson
        // This is the lesson count, kept at least 1 so that an empty or null list still gives a
        // usable bar maximum; a saved index of 2 in 5 lessons shows 3 of 5.
        val max = maxOf(lessonList?.size ?: 1, 1)
        val lessonProgress = index + 1
        holder.binding.apply {
            tvTitle.text = course.title
            ivCover.setImageUrlOrRes(course.cover,R.drawable.video_detail_recommend)
            tvSubTitle.text = lesson?.title
            tvProgress.text = SpannableString(holder.getStringWithNullableArgs(R.string.growth_courseLessonProgressHint,lessonProgress,max)).apply {
                // Colours the first occurrence of the progress number within the formatted hint.
                indexOf(lessonProgress.toString()).let {
                    setSpan(ForegroundColorSpan(0xFFF8CC1A.toInt()),it,it+lessonProgress.toString().length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            pbPlan.max = max
            pbPlan.progress = lessonProgress
        }
    }
}
