/*
 * Paged growth history list for one type. loadData fetches a page off the main thread through
 * LoginChecker and hands it to the GrowthHistoryView built in onViewCreated. It turns load-more
 * off once both the course and video lists come back empty. Clicks in that view navigate through
 * ARouter to the course or video gateways.
 */
package com.torleren.ui.growth

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.course.Course
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.module.LoginChecker
import com.torleren.util.kotlin.BundleIntDelegate
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GrowthFragment : ContentListNewApiFragment() {

    companion object {
        fun newInstance(type: Int): GrowthFragment = GrowthFragment().apply {
            this.type = type
        }
    }

    private var adapter: GrowthHistoryView? = null

    private var type by BundleIntDelegate("type")

    /**
     * Next page to request. A refresh resets it to 1 and each load adds 1, so refresh, load more,
     * load more asks for pages 1, 2 and 3.
     */
    private var page = 1

    override fun loadData(isRefresh: Boolean) {
        LifecycleScopeRegistry.coroutineScope(this).launch(Dispatchers.Main) {
            if (isRefresh) {
                page = 1
            }
            withContext(Dispatchers.IO) {
                LoginChecker.fetchGrowthHistory(requireContext(), type, page)
            }?.run {
                // adapter is null until onViewCreated, so a result that arrives earlier is not
                // shown.
                adapter?.refreshHistory(isRefresh, this)
                // 如果返回为空，则表示全部加载结束
                setLoadMoreEnabled(!(course.isEmpty() && video.isEmpty()))
            }

            page++
            onLoadFinished()
        }
    }

    override fun applyConfig(config: NewApiConfig): NewApiConfig = config.setLayoutRes(0).setEnabled(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = object : GrowthHistoryView(type, getRecyclerView()) {
            override fun onCourseClick(course: Course) {
                ARouter.getInstance().build("/courseDetail/gateway").withInt("id", course.id).navigation()
            }

            override fun onVideoClick(info: VideoDetailInfo) {
                ARouter.getInstance().build("/video/gateway").withParcelable("detail", info).navigation()
            }

            // Uses the same course gateway as a course click, plus withPlay carrying the lesson
            // index to start from.
            override fun onCourseLessonClick(course: Course, playIndex: Int) {
                ARouter.getInstance().build("/courseDetail/gateway").withInt("id", course.id)
                    .withInt("withPlay", playIndex)
                    .navigation()
            }
        }
    }
}
