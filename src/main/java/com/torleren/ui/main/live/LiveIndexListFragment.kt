/*
 * Loads the live index page by fetching header sections, letting a subclass filter them, and
 * filling each section's first page concurrently. The result is then bound into LiveIndexAdapter,
 * and flash-ad work starts. Both binding and the scroll listener are lateinit and created in
 * onViewCreated, so loadData results must arrive after it. The search menu item starts with a
 * transparent icon, and the scroll listener gets the title section index after each bind.
 */
package com.torleren.ui.main.live

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.api.ApiHolder
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.ViewAdLoader
import com.torleren.bean.main.V9MainSection
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexMenuVisibleListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

abstract class LiveIndexListFragment : ContentListNewApiFragment() {

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LiveIndexAdapter
    /**
     * Stays null until the options menu is created; the listener reads it through a property
     * reference, so it sees later values.
     */
    private var search: MenuItem? = null
    private lateinit var tabMainSearchBarVisibleScrollListener: RecyclerViewScrollPositionOutOfIndexMenuVisibleListener

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig = config
        .setLayoutRes(0)
        .setEnabled(true)
        .withOffset(5)

    /**
     * The refresh flag is not read: every call reloads all sections and then disables load-more.
     */
    override fun loadData(refresh: Boolean) {
        coroutineScope.launch(Dispatchers.Main) {
            val headerSections = ApiHolder.netApi.getLiveSections().awaitLocalContent()
            // A null header response short-circuits the chain and binds nothing, but the
            // load-finished steps below still run.
            headerSections?.let { provideHeaderSections(it) }?.map { section ->
                section.data
                // All section requests start before any await, so they run concurrently while the
                // second map keeps the original order.
                async {
                    val url = section.contentRequestUrl
                    // Sections without a request URL pass through unchanged; a null page result
                    // becomes an empty list.
                    if (url.isNullOrBlank()) {
                        section
                    } else {
                        section.apply {
                            // 请求section第1页内容
                            data = ApiHolder.netApi.getMainSectionsByUrl(url, 1).awaitLocalContent()
                                ?: emptyList()
                        }
                    }
                }.apply { start() }
            }?.map {
                it.await()
            }?.let { list ->
                binding.bindSections(list)
                // Computed after bindSections because it reads the newly bound items.
                tabMainSearchBarVisibleScrollListener.updateIndex(binding.findTitleSectionIndex())
                // Child coroutines, so the state reset below does not wait for flash or section
                // ads.
                launch {
                    binding.getFlashes()
                        ?.let { binding.getFlashAdapter().bindFlashAds(it) }
                }
                launch {
                    binding.getFlashAdapter().launchAdsForSections(list)
                }
            }
            onLoadFinished()
            loadState = 0
            setLoadMoreEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)

        search = menu.findItem(R.id.action_search)

        // Mutating first keeps the alpha change off a drawable that may be shared.
        search?.icon = search?.icon?.mutate()

        search?.icon?.alpha = 0//透明
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            ARouter.getInstance().build("/search/search").navigation()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LiveIndexAdapter(this, getRecyclerView())

        // Runs alongside list loading; a null ad shows nothing.
        coroutineScope.launch {
            val popupType = ViewAdLoader.defaultPopupType
            val viewAd =
                ViewAdLoader.fetchNotifyAd(requireContext(), 2, popupType)
            viewAd?.show(requireActivity())
        }

        tabMainSearchBarVisibleScrollListener = RecyclerViewScrollPositionOutOfIndexMenuVisibleListener( // 首页搜索按钮绑定RecyclerView的滚动事件
            ::search
        )
        getRecyclerView().addOnScrollListener(tabMainSearchBarVisibleScrollListener)
    }

    /**
     * 提供首页header数据
     */
    abstract fun provideHeaderSections(header: List<V9MainSection>): List<V9MainSection>

}
