/*
 * Paged list of VIP live entries. loadPage fetches a page through AccountManager's VIP API in a
 * coroutine tied to this fragment, hands any result to the binder and then finishes loading. The
 * binder needs the recycler view, so it exists only once onViewCreated has run.
 */
package com.torleren.ui.vip.live

import android.os.Bundle
import android.view.View

import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.vip.VipLive

import app.common.data.account.AccountManager
import app.common.util.ktx.coroutines.LifecycleScopes
import app.common.network.awaitResult
import app.common.ui.vip.live.VipLiveListBinder

import kotlinx.coroutines.launch

class VipLiveListFragment : ContentListNewApiFragment() {
    /**
     * Next page to request. It starts at 1 and is reset to 1 on refresh.
     */
    private var pageIndex = 1
    private lateinit var viewBinding: VipLiveListBinder

    override fun loadPage(isRefresh: Boolean) {
        LifecycleScopes.of(this).launch {
            if (isRefresh) pageIndex = 1
            // The current page is sent and advanced only once a result arrives. A refresh asks for
            // page 1 and the next load for page 2.
            AccountManager
                .vipApi().getVipLives(pageIndex)
                .awaitResult<VipLive?>()
                ?.let { pageIndex++; viewBinding.bind(isRefresh, it) }

            // Also reached when the result is null, so an empty response still ends the loading
            // state without advancing the page.
            finishLoading()
        }
    }

    /**
     * Turns refresh off and sets the preload count to 5.
     */
    override fun configure(config: ContentListNewApiFragment.Config): ContentListNewApiFragment.Config =
        config.setRefreshEnabled(false).setPreloadCount(5)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any result is bound, because viewBinding is lateinit and reading it
        // earlier would throw.
        viewBinding = VipLiveListBinder(this, getRecyclerView())
    }
}
