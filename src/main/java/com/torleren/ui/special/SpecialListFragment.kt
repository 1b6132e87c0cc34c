/*
 * Shows a paged list of specials. loadData fetches one page per call from the main API on the
 * fragment scope and hands it to the controller that onViewCreated creates. The controller then
 * inserts ads using an ad id that is fetched once when the view is created. The page counter is
 * state shared by refresh and load-more calls.
 */
package com.torleren.ui.special

import android.os.Bundle
import android.view.View
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.sydara.contentlistfragment.library.ContentListNewApiFragment.NewApiConfig
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.ViewAdLoader
import com.torleren.bean.SpecialInfo
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.fragmentScope
import com.torleren.widget.ListStateView
import kotlinx.coroutines.launch

class SpecialListFragment : ContentListNewApiFragment() {

    /**
     * Next page to request; it starts at 1, and a refresh resets it to 1 before fetching.
     */
    private var page = 1

    private var adapter: SpecialListController? = null

    override fun onPlaceholderCreated(view: View) {
        super.onPlaceholderCreated(view)
        (view as ListStateView).attach(this)
    }

    override fun loadData(refresh: Boolean) {
        fragmentScope.launch {

            if (refresh)
                page = 1

            val specialList = AppServiceLocator.mainApi.getSpecials(page).awaitLocalContent()

            // Null means the request failed: no data is set, the page stays the same and load more
            // stays enabled. An empty list still advances the page but disables load more, so page
            // 3 returning [] ends paging.
            if (specialList != null) {

                // The refresh flag tells the controller whether to replace or append. The adapter
                // is null before onViewCreated, so a result that arrives earlier is not shown.
                adapter?.setData(refresh, specialList)

                // A child coroutine, so onLoadFinished is not held up by ad insertion.
                launch { adapter?.insertAdsIfAvailable() }

            }

            // The page counter advances only when a list arrived.
            if (specialList != null)
                page++

            setLoadMoreEnabled(!(specialList != null && specialList.isEmpty()))

            onLoadFinished()
        }
    }

    override fun applyConfig(config: NewApiConfig): NewApiConfig {
        return config.setEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = object : SpecialListController(requireActivity(), getRecyclerView()) {
            override fun onSpecialClick(target: SpecialInfo, vararg sharedElements: View) =
                startActivity(SpecialVideoListActivity.createIntent(requireContext(), target))
        }
        fragmentScope.launch {
            adapter?.let {
                // The id is fetched asynchronously, so a page that loads before this assignment
                // reaches insertAdsIfAvailable without it.
                it.adId = ViewAdLoader.fetchAdIdOnce(2)
            }
        }
    }

}
