package com.torleren.ui.roadshow

import android.os.Bundle
import android.view.View
import app.api.ApiHolder
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.getIntegerParam
import kotlinx.coroutines.launch

/**
 * 路演首页: the sections of roadShow/index, bound by [RoadshowSectionAdapter]. Written from its callers
 * (RoadshowIndexToolbarFragment, RoadshowIndexActivity), its request and its adapter, like the kk index page.
 */
class RoadshowIndexFragment : ContentListNewApiFragment() {

    private lateinit var adapter: RoadshowSectionAdapter

    override fun applyConfig(config: NewApiConfig): NewApiConfig {
        return config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RoadshowSectionAdapter(this, getRecyclerView())
    }

    override fun loadData(isRefresh: Boolean) {
        // The route's "id" (extra or query); without one the request carries 0.
        val id = requireActivity().intent.getIntegerParam("id") ?: 0
        coroutineScope.launch {
            ApiHolder.netApi.getRoadShowSections(id).awaitLocalContent()?.let { adapter.bindSections(it) }
            // The whole page arrives in one request.
            setLoadMoreEnabled(false)
            onLoadFinished()
        }
    }
}
