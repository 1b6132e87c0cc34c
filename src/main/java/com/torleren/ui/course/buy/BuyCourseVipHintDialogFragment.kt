/*
 * Dialog fragment shown for a course with VIP pricing. It fills the buy and VIP texts from a
 * Course passed in its arguments. Tapping the VIP text logs an event and opens the VIP center, and
 * tapping the buy text opens the regular buy dialog. newInstance stores the course under the
 * "detail" key, which the course property reads back.
 */
package com.torleren.ui.course.buy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import analytics.Analytics
import com.torleren.bean.course.Course
import com.torleren.component_course.R
import com.torleren.ui.course.VipHintDialogFragment
import com.torleren.util.kotlin.ParcelableArgDelegate
import router.Router

internal class BuyCourseVipHintDialogFragment : VipHintDialogFragment() {

    /**
     * The course is read from the arguments under the same "detail" key that newInstance writes.
     */
    val course: Course by ParcelableArgDelegate("detail")

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<TextView>(R.id.tv_buy)).text =
            "${course.total_amount}元 ${getString(R.string.vip_noVipBuy)}"
        (view.findViewById<TextView>(R.id.tv_vip)).text =
            when {
                // VIP-free is checked first, so a course flagged both free and discounted shows
                // the free text; with neither flag, the text is set to null.
                course.isVipFree -> getString(R.string.vip_courseFree)
                // The discount text formats mprice into the string resource.
                course.isVipDiscount -> getString(R.string.vip_coursePrice, course.mprice)
                else -> null
            }
        (view.findViewById<TextView>(R.id.tv_vip)).setOnClickListener {
            Analytics.onEvent("member_class_tanchu_join")
            Router.getInstance().build("/vip/vipCenter").navigation()
        }
        (view.findViewById<TextView>(R.id.tv_buy)).setOnClickListener {
            val requireActivity = requireActivity()
            // The buy dialog opens on the activity's fragment manager; this fragment is not
            // dismissed here.
            BuyCourseDialogFragment.showBuyDialog(requireActivity, requireActivity.supportFragmentManager, course)
        }
    }

    companion object {

        fun newInstance(course: Course) = BuyCourseVipHintDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("detail", course)
            }
        }

    }

}
