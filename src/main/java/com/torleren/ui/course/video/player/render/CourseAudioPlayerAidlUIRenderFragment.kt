/*
 * Audio render fragment for courses, which only supplies the AIDL service intent from
 * CourseAudioPlayerService to its base class.
 */
package com.torleren.ui.course.video.player.render

import android.content.Context
import android.content.Intent

import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.ui.videoPlayer.videoView.render.AudioPlayerAidlUIRenderFragment

class CourseAudioPlayerAidlUIRenderFragment : AudioPlayerAidlUIRenderFragment<Any>() {
    /**
     * The base class uses this intent for its service binding.
     */
    override fun createServiceIntent(context: Context): Intent {
        return CourseAudioPlayerService.createAidlIntent(context)
    }
}
