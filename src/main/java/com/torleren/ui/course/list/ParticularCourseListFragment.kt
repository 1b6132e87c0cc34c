/*
 * Shows a paged, vertically scrolling list of course sections for categoryId. loadData fetches one
 * page and creates the adapter on the first page that returns a list. It then appends to, or on
 * refresh replaces, the shared sections list. Load-more stays enabled only while pages return
 * items. The page counter advances after every load. Tapping a row opens the course detail route
 * with the section id.
 */
package com.torleren.ui.course.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.adapter.zhy.WrapperAdapterFactory
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.CourseSection
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParticularCourseListFragment : ContentListNewApiFragment() {

    /**
     * 分类
     */
    var categoryId = 0

    /**
     * 页码
     */
    private var page = 1
    private val sections: ArrayList<CourseSection> = ArrayList()

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setEnabled(true).withEmptyContentClickable(false).withOffset(5)
    }

    override fun loadData(isRefresh: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A refresh restarts from the first page.
            if (isRefresh) page = 1
            val result = AppServiceLocator.mainApi.getCourseSections(categoryId, page).awaitLocalContent()
            // A null result or list leaves sections and the adapter untouched.
            result?.list?.let {
                setupAdapter()
                // The old items are cleared only after the new page arrives, so a refresh that
                // gets no list keeps the current rows.
                if (isRefresh) sections.clear()
                sections.addAll(it)
                getRecyclerView().adapter?.notifyDataSetChanged()
            }
            // Both a null list and an empty list turn load-more off.
            setLoadMoreEnabled(!result?.list.isNullOrEmpty())
            // Advances after each load, so the next call without refresh asks for the following
            // page.
            page++
            onLoadFinished()
        }
    }

    private fun setupAdapter() {
        // The adapter is built only once; later loads reuse it over the same sections list.
        if (getRecyclerView().adapter == null) {
            getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
            getRecyclerView().adapter = createAdapter(sections)
        }
    }

    private fun createAdapter(list: MutableList<CourseSection>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            register(CourseSection::class.java, SectionClickBinder())
        }.let {
            // The wrapper adds the load-more footer that setLoadMoreEnabled toggles.
            WrapperAdapterFactory.wrap(it)
        }.also {
            it.setLoadMoreView(R.layout.item_loading_more)
        }
    }

    /**
     * Keeps the base fragment and the wrapper's footer in step; the safe cast covers the time
     * before the first adapter exists.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        super.setLoadMoreEnabled(enabled)
        (getRecyclerView().adapter as? WrapperAdapter)?.setLoadMoreEnabled(enabled)
    }

    // 课程点击跳转详情页
    class SectionClickBinder : CourseSectionItemBinder() {
        override fun onBeanClick(section: CourseSection) {
            // The section id is passed to the route as the int extra "id".
            ARouter.getInstance().build("/courseDetail/gateway").withInt("id", section.id).navigation()
        }
    }
}
