/*
 * Shows the limited-time free courses in a vertical list. onViewCreated wires a MultiTypeAdapter
 * over the shared items list and maps Course rows to CourseDetailNavigator. loadData fetches the
 * courses in a coroutine, puts them into items, refreshes the adapter and reports completion to
 * the base fragment, whose placeholder shows the empty state.
 */
package com.torleren.ui.vip.newVip.vipLimitedFree

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.course.Course
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.widget.ListStateView
import kotlinx.coroutines.launch

class LimitedFreeListFragment : ContentListNewApiFragment() {

    /** 列表数据集 */
    private val items = arrayListOf<Any>()

    /** 适配器 */
    private lateinit var adapter: MultiTypeAdapter

    override fun onPlaceholderCreated(view: View) {
        // The placeholder view must be a ListStateView; any other type throws ClassCastException
        // here.
        val stateView = view as ListStateView
        stateView.attach(this)
        stateView.setEmptyState(
            R.mipmap.state_blank,
            R.string.empty_noneCourse
        )
    }

    override fun loadData(isRefresh: Boolean) {
        lifecycleScope.launch {
            // A null result from the call is treated as an empty course list.
            val serverData = AppServiceLocator.vipApi.getLimitedTimeCourses()
                .awaitLocalContent() ?: emptyList()
            // The list is replaced, not appended, on every load, whatever isRefresh says; an
            // empty result clears it, so the empty state shows.
            items.apply {
                clear()
                addAll(serverData)
            }
            adapter.notifyDataSetChanged()
            onLoadFinished()
        }
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig =
        config.setEnabled(true)
            .withEmptyContentClickable(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
        // adapter is lateinit, so loadData's update must not run before this assignment or it
        // throws.
        adapter = MultiTypeAdapter(items).apply {
            register(Course::class.java, CourseDetailNavigator())
        }
        getRecyclerView().adapter = adapter
    }

    class CourseDetailNavigator : LimitedFreeCourseBinder() {
        /**
         * The shared elements are ignored; the whole course goes to the gateway route as the
         * "detail" parcelable.
         */
        override fun onCourseClick(course: Course, vararg sharedElements: View) {
            ARouter.getInstance()
                .build("/courseDetail/gateway")
                .withParcelable("detail", course)
                .navigation()
        }
    }
}
