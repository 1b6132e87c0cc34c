/*
 * Shows a VIP hint dialog for a course that offers either VIP rights or a direct purchase.
 * newInstance stores the course under "detail", and onCreate reads it back. onViewCreated labels
 * the buy button with the course price and the VIP button by whether the course is VIP-free or
 * discounted. The buy button hands off to BuyCourseDialogFragment.checkToOpen, using the hosting
 * activity.
 */
package com.torleren.ui.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blue.view.CommonShapeTextView
import com.torleren.R
import com.torleren.bean.course.Course
import com.torleren.ui.vip.VipHintDialogFragment
import com.torleren.util.track.EventTracker

class BuyCourseVipHintDialogFragment : VipHintDialogFragment() {

    private lateinit var course: Course

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing entry fall back to a new Course instead of failing, so
        // the views below always have an object to read.
        course = arguments?.getParcelable("detail") ?: Course()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CommonShapeTextView>(R.id.tv_buy).text = course.total_amount.toString() + "元 " + getString(R.string.vip_noVipBuy)
        // VIP-free wins over discount when both flags are true; with neither, the text is set to
        // null.
        requireView().findViewById<CommonShapeTextView>(R.id.tv_vip).text = when {
            course.isVipFree -> getString(R.string.vip_courseFree)
            course.isVipDiscount -> getString(R.string.vip_coursePrice)
            else -> null
        }
        requireView().findViewById<CommonShapeTextView>(R.id.tv_vip).setOnClickListener(VipRightClickListener)
        requireView().findViewById<CommonShapeTextView>(R.id.tv_buy).setOnClickListener {
            requireActivity().run {
                // The activity serves as both the Context and the LifecycleOwner passed on for the
                // pretreatment request, not this dialog.
                BuyCourseDialogFragment.checkToOpen(this, this, supportFragmentManager, course = course)
            }
        }
    }

    /**
     * Stateless singleton: it tracks the join event, then routes to the VIP rights screen.
     */
    private object VipRightClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            EventTracker.track("member_class_tanchu_join")
            ARouter.getInstance().build("/vip/vipRight").navigation()
        }
    }

    companion object {
        fun newInstance(course: Course) = BuyCourseVipHintDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("detail", course) }
        }
    }
}
