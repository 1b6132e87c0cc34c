/*
 * Drives the free-course screen's header and its single RecyclerView. One mutable items list backs
 * a MultiTypeAdapter, so String entries render as text lines and Course entries render as course
 * rows. init sets the date badges, aligns the expanded toolbar title with the header title and
 * registers both row types. It also wraps the adapter so an empty list shows the empty-state view.
 * bind and showCourseList each replace the whole list and notify the adapter, so the later call
 * wins.
 */
package com.torleren.ui.course.free

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.course.Course
import com.torleren.bean.course.LimitedTimeFreeCourse
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseLimitedTimeFreeBinding
import com.torleren.ui.vip.newVip.vipLimitedFree.TextLineBinder
import statusbar.StatusBarUtils
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.widget.ListStateView
import java.util.Calendar
import com.torleren.adapter.zhy.WrapperAdapterFactory

/** 限时免费业务控制。 */
abstract class LimitedTimeFreeController(
    private val host: Activity,
    private val binding: ActivityCourseLimitedTimeFreeBinding,
) {

    /**
     * Only ever changed in place, then followed by notifyDataSetChanged.
     */
    private val items: MutableList<Any> = mutableListOf()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items)

    abstract fun onCourseClick(course: Course)

    /**
     * The hint string takes the course count and total amount as format arguments. A missing
     * background picture falls back to the local drawable.
     */
    fun bind(course: LimitedTimeFreeCourse) {
        binding.includeHeader.hintBadge.text = host.getString(
            R.string.courseLimitedTimeFree_hint,
            course.courseNum,
            course.totalAmounts
        )
        binding.includeHeader.backgroundImage.setImageUrlOrRes(course.backgroundPic, R.drawable.video_detail_recommend)
        items.clear()
        items.addAll(course.list)
        adapter.notifyDataSetChanged()
    }

    fun showCourseList(list: List<Course>) {
        items.clear()
        // The leading String is drawn by TextLineBinder above the recommended courses.
        items.add("今日暂无限免课程\n我们为您精选以下课程，也相当不错哦~")
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    init {
        val calendar = Calendar.getInstance()
        binding.includeHeader.dayBadge.text = calendar.get(Calendar.DATE).toString()
        // Calendar.MONTH is zero-based, so March gives 2 and prints "/03". The day is not padded,
        // so the 5th prints "5".
        binding.includeHeader.monthText.text = String.format("/%1\$02d", calendar.get(Calendar.MONTH) + 1)
        val anchor = binding.includeHeader.titleText
        val collapsingToolbarLayout = binding.collapsingToolbarLayout
        // If the anchor has not been laid out yet, or a layout is pending, its position is not
        // final. The margin is then set on the next layout, and the listener removes itself so
        // this happens only once.
        if (!ViewCompat.isLaidOut(anchor) || anchor.isLayoutRequested) {
            anchor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // The expanded title starts at the anchor's left edge and sits one status-bar
                    // height above its top. For example, a top of 300 px with a 72 px status bar
                    // gives a top margin of 228.
                    collapsingToolbarLayout.setExpandedTitleMargin(v.left,v.top - StatusBarUtils.getStatusBarHeight(host),0,0)
                }
            })
        } else {
            collapsingToolbarLayout.setExpandedTitleMargin(anchor.left,anchor.top - StatusBarUtils.getStatusBarHeight(host),0,0)
        }
        val contentList = binding.rvContent
        contentList.layoutManager = LinearLayoutManager(host)
        // These two registrations must happen before the list holds data.
        adapter.register(String::class.java,TextLineBinder())
        adapter.register(
            Course::class.java, object : CourseItemBinder() {
                override fun onBeanClick(course: Course) {
                    onCourseClick(course)
                }
            }
        )
        // The RecyclerView gets the wrapper, not the raw adapter, so the inflated empty-state view
        // appears whenever items is empty. The view is inflated against contentList for layout
        // params but is not attached to it.
        val wrapperAdapter = WrapperAdapterFactory.wrap(adapter)
        // 空布局
        val view =
            host.layoutInflater.inflate(R.layout.list_state_view, contentList, false) as ListStateView
        view.setEmptyState(R.mipmap.state_blank, R.string.empty_noneCourse)
        wrapperAdapter.setEmptyView(emptyView = view)
        contentList.adapter = wrapperAdapter
    }
}
