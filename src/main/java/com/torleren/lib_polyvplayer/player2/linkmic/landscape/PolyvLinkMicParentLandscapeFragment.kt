/*
 * Hosts the landscape link-mic layout and keeps it visible only in landscape. When the view is
 * created, it hides itself, turns window insets into padding, and makes sure three children exist
 * in their containers: member, teacher info and controller. Children restored under their tags are
 * reused where possible. Each controller child receives pptFragment as it attaches.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicControllerFragment
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.util.kotlin.getOrAddFragmentInto
import com.torleren.view.WindowInsetsPadding

/**
 * 横屏连麦容器
 */
abstract class PolyvLinkMicParentLandscapeFragment : BasePolyvLinkMicParentFragment() {

    // 讲师信息
    var teacherInfoFragment: PolyvLinkMicTeacherInfoLandscapeFragment? = null

    var controllerFragment: PolyvLinkMicControllerLandscapeFragment? = null

    /**
     * Each controller child is given the PPT fragment as it attaches and hands it on to its
     * brush-PPT child, so that never needs to look it up later.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        // The child gets the value pptFragment holds at attach time; this method does not pass on
        // later changes.
        super.onAttachFragment(childFragment)
        (childFragment as? BasePolyvLinkMicControllerFragment)?.pptFragment = pptFragment
    }

    /**
     * The view starts GONE from onViewCreated, so it becomes visible only after a configuration
     * change reports landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 横屏显示，竖屏隐藏容器
        view?.visibility = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_polyv_link_mic_parent_landscape, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is hidden even if the device is already in landscape.
        view.visibility = View.GONE
        // Inset padding replaces any padding the layout declared.
        WindowInsetsPadding.attachInsetsListener(view) { _, left, top, right, bottom ->
            view.setPadding(left, top, right, bottom)
        }
        val childFragmentManager = childFragmentManager
        // A restored fragment under the member tag with the wrong type is removed synchronously,
        // before a new member is added under the same tag.
        childFragmentManager.findFragmentByTag(TAG_LINK_MIC_MEMBER).let { fragment ->
            if (fragment != null && fragment !is PolyvLinkMicMemberLandscapeFragment) {
                childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
            }
            (fragment as? PolyvLinkMicMemberLandscapeFragment)
                ?: PolyvLinkMicMemberLandscapeFragment.newInstance(arguments?.getBoolean(ARG_HAS_PPT, false) ?: false)
                    .apply member@{
                        // The new member is added hidden, with an asynchronous commit, so it may
                        // not be attached yet when memberFragment is assigned.
                        childFragmentManager.beginTransaction().apply {
                            add(R.id.fl_linkMicMember, this@member, TAG_LINK_MIC_MEMBER)
                            hide(this@member)
                        }.commitAllowingStateLoss()
                    }
        }.let { fragment -> memberFragment = fragment }

        // Teacher info and controller are looked up by tag, and the lambda creates each one only
        // when it is absent.
        teacherInfoFragment = childFragmentManager.getOrAddFragmentInto(
            R.id.fl_teacher,
            TAG_TEACHER_INFO,
            PolyvLinkMicTeacherInfoLandscapeFragment::class.java,
            false
        ) { PolyvLinkMicTeacherInfoLandscapeFragment() }
        controllerFragment = childFragmentManager.getOrAddFragmentInto(
            R.id.fl_controller,
            TAG_CONTROLLER,
            PolyvLinkMicControllerLandscapeFragment::class.java,
            false
        ) { PolyvLinkMicControllerLandscapeFragment() }
    }

    companion object {

        const val TAG = "KW_PolyvLinkMicParentF"

        const val ARG_HAS_PPT = "hasPpt"

        /**
         * These tags identify the children in childFragmentManager; changing them stops saved
         * children from being found after restore.
         */
        const val TAG_TEACHER_INFO = "teacherInfo"

        const val TAG_LINK_MIC_MEMBER = "linkMicMember"

        const val TAG_CONTROLLER = "controller"

    }
}
