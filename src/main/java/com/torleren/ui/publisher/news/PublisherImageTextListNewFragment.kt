/*
 * Loads one column's image-text items page by page into a list and opens an item's page when its
 * text is tapped. loadData cancels any request still running, then starts a coroutine on the main
 * thread that resets the page on refresh, fetches the current page and hands it to the adapter,
 * marking whether it is the first page. After each request it moves the page counter forward and
 * enables load-more only if that page held items. columnId comes from the arguments that
 * newInstance sets, read in onCreate. The adapter exists only after onViewCreated, so results that
 * arrive earlier never reach the list.
 */
package com.torleren.ui.publisher.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.publisher.PublisherImageText
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.WebSettingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.torleren.base.app.AppServiceLocator

class PublisherImageTextListNewFragment : ContentListNewApiFragment() {

    private var columnId: Int = 0

    private var page: Int = 1
    private var adapter: PublisherImageTextListView? = null
    private var lastLoadTime = System.currentTimeMillis()
    private var loadJob: Job? = null

    /**
     * 加载数据
     */
    override fun loadData(isRefresh: Boolean) {
        // Cancelling the older job means only the newest request touches the list and the page
        // counter, so a slow earlier response cannot advance page a second time.
        loadJob?.cancel()
        loadJob = LifecycleScopeRegistry.coroutineScope(this).launch(Dispatchers.Main) {
            //如果是刷新的话，那么重置开始的页码为1
            if (isRefresh) page = 1
            // columnId and page pick the page; a null result skips the adapter update below and
            // leaves the current items as they are.
            val imageTexts = AppServiceLocator.publisherApi.getPublishImageTexts(columnId, page).awaitLocalContent()
            if (imageTexts != null) {
                lastLoadTime = System.currentTimeMillis()
                // The flag is true only for the first page: a refresh sets page to 1, so the list
                // starts over, while page 3 is added after the existing items.
                adapter?.updateItems(page == 1, imageTexts)
            }
            onLoadFinished()
            setLoadState(2)
            // page moves forward even when the result was null, so the next load-more asks for the
            // following page rather than retrying.
            page++
            setLoadMoreEnabled(imageTexts?.isNotEmpty() == true)
            onLoadFinished()
        }
    }

    /**
     * Keeps the adapter's load-more state in step with the base class; before onViewCreated the
     * adapter is null and only the base class changes.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        super.setLoadMoreEnabled(enabled)
        adapter?.setLoadMoreEnabled(enabled)
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config
            .setLayoutRes(0)
            .setEnabled(true)
            .withEmptyContentClickable(false)
            .withOffset(5)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; newInstance
        // writes the "columnId" key read here.
        columnId = requireArguments().getInt("columnId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_publisher_live_list_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ListOffsetUtil.applyTopPadding(getRecyclerView())
        // The anonymous subclass passes each tapped item's page value to
        // WebSettingUtil.jumpToPage.
        adapter = object : PublisherImageTextListView(requireActivity(), getRecyclerView()) {
            override fun onTextClick(text: PublisherImageText) {
                WebSettingUtil.jumpToPage(requireContext(), text.page)
            }
        }
    }

    companion object {
        fun newInstance(columnId: Int): PublisherImageTextListNewFragment {
            val fragment = PublisherImageTextListNewFragment()
            val args = Bundle()
            args.putInt("columnId", columnId)
            fragment.arguments = args
            return fragment
        }
    }

}
