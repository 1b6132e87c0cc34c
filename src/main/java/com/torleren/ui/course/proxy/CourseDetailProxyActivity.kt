/*
 * Loads a course with CourseLoader and hands it to CourseDetailProxyDialog, which reports back the
 * course and the intent it built for it. The activity starts a screen from that result and
 * finishes when the dialog is dismissed. A non-negative withPlay extra sends audio and video
 * courses straight to their player at that lesson index instead of using the dialog's intent.
 */
package com.torleren.ui.course.proxy

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.course.Course
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.util.kotlin.CourseLoader

@Route(path = "/courseDetail/gateway")
class CourseDetailProxyActivity : StatisticsActivity() {
    companion object {
        /** 是直接播放 */
        const val EXTRA_WITH_PLAY = "withPlay"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val course = CourseLoader.load(this) { Course(it) }
        // With no course there is nothing to route, so the activity closes without showing the
        // dialog.
        if (course == null) {
            finish()
            return
        }
        // 是否直接播放
        val withPlay = intent.getIntExtra(EXTRA_WITH_PLAY, -1)
        // The lambda's course parameter shadows the outer one because the dialog may pass a
        // freshly loaded copy instead.
        CourseDetailProxyDialog(this, course) { course, intent ->
            if (intent != null) {
                if (withPlay < 0) {
                    startActivity(intent)
                } else if (course.mediaType == "audio") {
                    startActivity(CourseAudioPlayerActivity.createIntent(this, course, withPlay, 0))
                } else if (course.mediaType == "video") {
                    startActivity(CourseVideoDetailActivity.buildIntent(this, course, withPlay))
                } else {
                    startActivity(intent)
                }
            }
        }.apply {
            // The dialog dismisses itself after invoking the callback, or without invoking it when
            // loading fails, so this activity ends in either case.
            setOnDismissListener { this@CourseDetailProxyActivity.finish() }
        }.show()
    }
}
