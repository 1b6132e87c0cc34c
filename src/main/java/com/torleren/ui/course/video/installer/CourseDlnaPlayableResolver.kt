/*
 * Adapts a course video wrapper for the DLNA service by returning its url (or an empty string when
 * the url is null) and a fixed type code.
 */
package com.torleren.ui.course.video.installer

import android.content.Context
import android.content.Intent
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.services.dlna.DlnaMediaService

class CourseDlnaPlayableResolver : DlnaMediaService.PlayerPresenter<CourseVideoDetailWrapper> {
    override suspend fun resolveUrl(
        context: Context,
        intent: Intent,
        playable: CourseVideoDetailWrapper
    ): String = playable.url ?: ""

    override fun getType(playableDetail: CourseVideoDetailWrapper): Int = 102
}
