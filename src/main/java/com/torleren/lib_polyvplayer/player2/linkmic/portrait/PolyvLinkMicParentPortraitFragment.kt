/*
 * Hosts the portrait link-mic screen, filling the member, teacher and controller slots of its
 * layout with child fragments once the view exists. An existing member fragment under its tag is
 * reused only if it is the portrait type; otherwise it is replaced by a new, hidden one. Attached
 * controllers receive the parent's pptFragment, and the view hides outside portrait orientation.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicControllerFragment
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.lib_polyvplayer.player2.linkmic.member.PolyvLinkMicMemberFragment
import com.torleren.lib_polyvplayer.player2.linkmic.landscape.PolyvLinkMicTeacherInfoLandscapeFragment
import com.torleren.util.kotlin.getOrAddFragmentInto

abstract class PolyvLinkMicParentPortraitFragment : BasePolyvLinkMicParentFragment() {

    companion object {
        const val TAG = "KW_PolyvLinkMicParentF"

        /**
         * HAS_PPT matches the key that PolyvLinkMicMemberPortraitFragment.newInstance writes; the
         * other keys are child fragment tags.
         */
        const val HAS_PPT = "hasPpt"
        const val TEACHER_INFO = "teacherInfo"
        const val LINK_MIC_MEMBER = "linkMicMember"
        const val CONTROLLER = "controller"
    }

    private var teacherInfoFragment: PolyvLinkMicTeacherInfoLandscapeFragment? = null
    private var controllerFragment: PolyvLinkMicControllerPortraitFragment? = null

    /**
     * Runs for every child attach, including children the manager restores, so each controller
     * child is given pptFragment as it is at that moment.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        if (childFragment is BasePolyvLinkMicControllerFragment) {
            childFragment.pptFragment = pptFragment
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before onCreateView the view is null and nothing changes; non-portrait orientations use
        // GONE so the layout takes no space.
        view?.visibility = if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_polyv_link_mic_parent_portait, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local function has the class's name, and the call below resolves to it rather than
        // to the constructor.
        fun PolyvLinkMicMemberFragment(): PolyvLinkMicMemberFragment {
            val linkMicMemberFragment = childFragmentManager.findFragmentByTag(LINK_MIC_MEMBER)
            when {
                // 处理意外的非竖屏fragment
                linkMicMemberFragment != null && linkMicMemberFragment !is PolyvLinkMicMemberPortraitFragment ->
                    childFragmentManager.beginTransaction().remove(linkMicMemberFragment).commitNowAllowingStateLoss()
            }
            // A removed fragment is still referenced here but fails the type check, so a new one
            // is made; the synchronous commit above has already removed it.
            return if (linkMicMemberFragment is PolyvLinkMicMemberPortraitFragment)
                linkMicMemberFragment
            else
                PolyvLinkMicMemberPortraitFragment.newInstance(arguments?.getBoolean(HAS_PPT) ?: false).let {
                    childFragmentManager.beginTransaction().apply {
                        add(R.id.fl_linkMicMember, it, LINK_MIC_MEMBER)
                        // Added hidden, so it stays invisible until other code shows it.
                        hide(it)
                    }.commitAllowingStateLoss()
                    it
                }
        }

        PolyvLinkMicMemberFragment().also {
            memberFragment = it
        }

        teacherInfoFragment = childFragmentManager.getOrAddFragmentInto(R.id.fl_teacher, TEACHER_INFO, PolyvLinkMicTeacherInfoLandscapeFragment::class.java, false, creator = { PolyvLinkMicTeacherInfoLandscapeFragment() })
        controllerFragment = childFragmentManager.getOrAddFragmentInto(R.id.fl_controller, CONTROLLER, PolyvLinkMicControllerPortraitFragment::class.java, false, creator = { PolyvLinkMicControllerPortraitFragment() })
    }
}
