/*
 * Shows a section list for an id taken from the launching intent: first the raw URI's query parsed
 * as an integer, then the "id" integer param, otherwise 47. loadData fetches the section list,
 * then fetches each section's content concurrently and binds the result. After binding it updates
 * the search icon's scroll listener and starts the flash and ad work. onViewCreated must run
 * before loadData, because both lateinit fields are set there.
 */
package com.torleren.ui.kk

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiHolder
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.component_main.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.getIntegerParam
import com.torleren.util.kotlin.getRawUri
import com.torleren.viewModel.marginTop
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexMenuVisibleListener
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import router.Router

class KkIndexFragment : ContentListNewApiFragment() {

    /**
     * Created in onViewCreated and read in loadData, so a load before view creation would throw on
     * this lateinit field.
     */
    private lateinit var binding: KkIndexBinding

    /**
     * Stays null until the options menu is inflated; the scroll listener receives ::search, so it
     * reads the current value rather than a copy.
     */
    private var search: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_search, menu)
        search = menu.findItem(R.id.action_search)
        // The search icon starts fully transparent; the scroll listener reveals it
        search?.run {
            // mutate gives this item its own drawable state, so setting alpha to 0 leaves other
            // users of the same icon resource untouched.
            icon = icon?.mutate()
            icon?.alpha = 0
        }
    }

    private lateinit var scrollMenuVisibleListener: RecyclerViewScrollPositionOutOfIndexMenuVisibleListener

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // let { true } reports the tap as handled whatever navigation returns.
            R.id.action_search -> Router.getInstance().build("/search/search").navigation().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns false only when item 0 is completely visible and its top minus its top margin equals
     * the list's top padding. For example, top 16, margin 8 and padding 8 give 0, so false, and
     * the pull-to-refresh gesture may start.
     */
    private fun canScrollUp(manager: GridLayoutManager, view: RecyclerView, swipeRefreshLayout: SwipeRefreshLayout, child: View?): Boolean {
        val canScrollUp: Boolean
        if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
            val viewHolder = view.findViewHolderForAdapterPosition(0)
            // Position 0 counts as fully visible but has no holder, so it is treated as scrollable
            // and refresh stays blocked.
            if (viewHolder == null) {
                canScrollUp = true
            } else {
                canScrollUp = viewHolder.itemView.top - viewHolder.itemView.marginTop - view.paddingTop != 0
            }
        } else {
            canScrollUp = true
        }
        return canScrollUp
    }

    override fun applyConfig(config: NewApiConfig): NewApiConfig {
        return config
    }

    override fun loadData(isRefresh: Boolean) {
        // The whole query string must be an integer: "?12" gives 12, while "?id=12" gives null and
        // falls through to the intent param.
        val uriQuery = requireActivity().intent.getRawUri()?.let { Uri.parse(it).query }
        val kkId = uriQuery?.toIntOrNull()
                ?: requireActivity().intent.getIntegerParam("id")
                ?: 47

        coroutineScope.launch {
            val sections = ApiHolder.netApi.getKkSections(kkId).awaitLocalContent()
                ?.map { section ->
                    async {
                        val contentRequestUrl = section.contentRequestUrl

                        // Sections without a content URL are returned unchanged and keep whatever
                        // data they already hold.
                        if (contentRequestUrl.isNullOrBlank()) return@async section

                        val content = ApiHolder.netApi.getMainSectionsByUrl(contentRequestUrl, 1).awaitLocalContent()

                        // A null content response leaves the section with an empty list instead of
                        // null.
                        section.data = content ?: emptyList()

                        section
                    }.apply { start() }
                }
                ?.map { it.await() }

            sections?.let {
                binding.bindSections(it)
                // The index is computed only after binding, because it comes from the freshly
                // bound list.
                scrollMenuVisibleListener.updateIndex(binding.findTitleSectionIndex())
                // The two child launches run in parallel and do not hold back the finishing calls
                // below.
                launch {
                    val flashes = binding.getFlashes() ?: return@launch
                    binding.getFlashAdapter().bindFlashAds(flashes)
                }
                launch {
                    binding.getFlashAdapter().launchAdsForSections(it)
                }
            }

            // Reached even when the section list is null, so the load still finishes on an empty
            // response.
            setLoadMoreEnabled(false)
            onLoadFinished()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = KkIndexBinding(this, getRecyclerView())

        val swipeRefreshLayout = swipeRefresh as? SwipeRefreshLayout
        if (swipeRefreshLayout != null) {
            val recyclerView = getRecyclerView()
            // The cast throws if the list uses a layout manager other than GridLayoutManager.
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            swipeRefreshLayout.setOnChildScrollUpCallback { refreshLayout, child ->
                canScrollUp(gridLayoutManager, recyclerView, refreshLayout, child)
            }
        }

        scrollMenuVisibleListener = RecyclerViewScrollPositionOutOfIndexMenuVisibleListener(::search)
        getRecyclerView().addOnScrollListener(scrollMenuVisibleListener)
    }
}
