/*
 * Builds the intent for a course's detail screen while a progress dialog is shown. If the course
 * in hand already yields an intent, the callback gets it once the dialog is on screen. Otherwise
 * the course detail is requested in the dialog's coroutine scope and the intent is rebuilt from
 * the loaded course. The dialog dismisses itself after the callback, or straight away when nothing
 * was loaded.
 */
package com.torleren.ui.course.proxy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.course.Course
import com.torleren.module.PlayRecordHelper
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.course.audio.CourseActivity
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.util.CourseUtil
import com.torleren.util.kotlin.coroutines.getDialogScope
import kotlinx.coroutines.launch

/**
 * - 构建course详情显示页intent
 */
class CourseDetailProxyDialog(
    context: Context,
    val course: Course,
    val callback: (course: Course, intent: Intent?) -> Unit
) : ProgressDialog(context) {

    /**
     * @return null 不满足构建条件
     */
    fun buildIntent(context: Context, course: Course, needRefresh: Boolean): Intent? {
        val lessons = course.lesson
        // Audio courses get an intent whether or not their lesson list is loaded; video needs a
        // non-empty lesson list.
        return if (course.mediaType == "audio") {
            CourseActivity.buildIntent(context, course, false)
        } else if (course.mediaType == "video" && lessons != null && lessons.isNotEmpty()) {
            // Example with 5 lessons: a saved position of 3 gives index 3, while a saved 7 or no
            // record falls back to CourseUtil.nextLessonIndex(course, -1, false), with a negative
            // result raised to 0.
            val lastPlayPosition = PlayRecordHelper.getPlayPositionOrNull(course)?.toInt()
            val index = lastPlayPosition?.let { if (it in lessons.indices) it else null }
                ?: Math.max(0, CourseUtil.nextLessonIndex(course, -1, false))
            CourseVideoDetailActivity.buildIntent(context, course, index)
        } else if (needRefresh) {
            // This branch starts CourseDetailProxyActivity itself as a side effect and also
            // returns the same intent to the caller.
            val refreshIntent = Intent(context, CourseDetailProxyActivity::class.java)
            refreshIntent.putExtra("detail", course)
            context.startActivity(refreshIntent)
            refreshIntent
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls in onCreate pass needRefresh = false, so buildIntent never starts an activity
        // from here.
        val intent = buildIntent(context, course, needRefresh = false)
        if (intent != null) {
            // The callback is deferred to the show listener so it runs only once the dialog is on
            // screen; dismissing right after triggers the owner's dismiss handling.
            setOnShowListener {
                callback(course, intent)
                dismiss()
            }
        } else {
            getDialogScope().launch {
                val loadedCourse = AppServiceLocator.courseApi.getCourseDetail(course.id)
                    .awaitLocalContent()
                // A failed or empty load dismisses without calling back, so nothing is started.
                if (loadedCourse == null) {
                    dismiss()
                } else {
                    val loadedIntent = buildIntent(context, loadedCourse, needRefresh = false)
                    // loadedIntent may still be null. The callback is expected to ignore a null intent.
                    callback(loadedCourse, loadedIntent)
                    dismiss()
                }
            }
        }
    }
}
