/*
 * Builds a course index list by fetching the sections for the activity's "id" extra, filling in
 * each section that has a content URL through concurrent requests, and handing the result to a
 * CourseSectionBinding. The binding also gives the title-section index to a scroll listener. That
 * listener holds a reference to the search menu item, whose icon starts fully transparent.
 * loadData relies on binding and the listener, both lateinit and assigned in onViewCreated, so
 * they must be set before any load runs.
 */
package com.torleren.ui.course.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.V9MainSection
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.ui.main.v9.SearchBarAnimController
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.kotlin.getIntegerParam
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexMenuVisibleListener
import app.api.ApiHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import router.Router

open class BaseNewCourseFragment : ContentListNewApiFragment() {

    /**
     * Kept so that each new load cancels the previous one and two loads never bind sections over
     * each other.
     */
    private var loadJob: Job? = null

    /**
     * 固顶Section & 普通Section & Flash数据适配
     */
    private lateinit var binding: CourseSectionBinding

    override fun loadData(refresh: Boolean) {
        // If the intent has no "id" extra, the index with id 0 is requested.
        val courseIndexId = requireActivity().intent.getIntegerParam("id") ?: 0
        loadJob?.cancel()
        loadJob = LifecycleScopeRegistry.coroutineScope(this).launch {

            val sections = ApiHolder.commonApi.fetchCourseIndex(courseIndexId).awaitLocalContent()?.map { section ->

                async {
                    // A section with a null or blank URL is returned unchanged. Otherwise its data
                    // is replaced by page 1 from that URL, or by an empty list when the request
                    // yields null.
                    val contentRequestUrl = section.contentRequestUrl
                    if (contentRequestUrl.isNullOrBlank()) {
                        section
                    } else {
                        ApiHolder.netApi.getMainSectionsByUrl(contentRequestUrl, 1).awaitLocalContent().also {
                            section.data = it ?: emptyList()
                        }
                        section
                    }
                }.apply { start() }
            }?.map {
                // Awaiting in list order keeps the sections in server order even though their
                // requests overlap. If the index fetch yields null, sections stays null and
                // nothing is bound.
                it.await()
            }

            if (sections != null) {
                binding.bindSections(sections)
                tabMainSearchBarVisibleScrollListener.updateIndex(binding.findTitleSectionIndex())

                // Flash ads and section ads load in separate child coroutines of loadJob, so
                // neither delays the other and cancelling a load cancels both.
                launch {
                    val flashes = binding.getFlashes()
                    if (flashes == null) {
                    } else {
                        binding.getFlashAdapter().bindFlashAds(flashes)
                    }
                }
                launch { binding.getFlashAdapter().launchAdsForSections(sections) }
            }
            // Runs as soon as the child launches are started, without waiting for them, and also
            // when sections is null.
            onLoadFinished()
        }
    }

    override fun applyConfig(config: NewApiConfig): NewApiConfig {
        return config.setLayoutRes(0).setEnabled(true).withOffset(5)
    }


    /**
     * 添加搜索按钮.
     */
    open fun addSearchBarHeader(header: List<V9MainSection>): List<V9MainSection> {
        // first() throws on an empty header. For example, [banner, list] becomes [defaultSection,
        // banner, list], while a list already starting with a search bar is returned as is.
        return if (header.first().view_type != V9MainSection.VIEW_TYPE_SEARCH_BAR) listOf(SearchBarAnimController.defaultSection) + header else header
    }

    private var search: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val search = menu.findItem(R.id.action_search)
        this.search = search
        // mutate() gives this item its own drawable, so setting alpha to 0 does not change other
        // users of the same icon.
        search?.icon = search?.icon?.mutate()
        search?.icon?.alpha = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base_list_smart, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            Router.getInstance().build("/search/search").navigation()
        }
        // The search case still falls through, so the result is always whatever super returns.
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //添加顶部padding
        ListOffsetUtil.applyTopPadding(getRecyclerView())
        // Clicking a course opens the detail gateway with the section's id and withPlay set to 0.
        binding = object : CourseSectionBinding(this@BaseNewCourseFragment, getRecyclerView()) {
            override fun onCourseSectionClick(section: CourseSection) {
                Router.getInstance().build("/courseDetail/gateway")
                    .withInt("id", section.id)
                    .withInt("withPlay", 0)
                    .navigation()
            }
        }

        // Passing a property reference lets the listener read the menu item at the time it needs
        // it, even if the menu is created after this call.
        tabMainSearchBarVisibleScrollListener = RecyclerViewScrollPositionOutOfIndexMenuVisibleListener(::search)
        getRecyclerView().addOnScrollListener(tabMainSearchBarVisibleScrollListener)
    }

    private lateinit var tabMainSearchBarVisibleScrollListener: RecyclerViewScrollPositionOutOfIndexMenuVisibleListener
}
