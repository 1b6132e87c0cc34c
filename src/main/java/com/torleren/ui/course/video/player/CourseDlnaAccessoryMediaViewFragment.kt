/*
 * DLNA player fragment for courses that keeps the parent's accessory overlays and adds a course
 * title bar.
 */
package com.torleren.ui.course.video.player

import androidx.fragment.app.Fragment
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.ui.course.video.player.accessory.AccessoryCourseTitleBarDlnaFragment
import com.torleren.ui.videoPlayer.videoView.DlnaAccessoryMediaViewFragment

class CourseDlnaAccessoryMediaViewFragment : DlnaAccessoryMediaViewFragment<CourseVideoDetailWrapper>() {

    override fun getAccessoryFragments(): Array<Fragment> {
        // Appended last, so it comes after every inherited accessory.
        return super.getAccessoryFragments() + AccessoryCourseTitleBarDlnaFragment()
    }
}
