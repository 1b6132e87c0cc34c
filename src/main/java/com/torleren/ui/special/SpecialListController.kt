/*
 * Drives a linear RecyclerView of topic cards. The constructor registers a SpecialInfoBinder whose
 * clicks forward to the abstract onSpecialClick, then wraps the adapter with a no-more footer and
 * installs it. Callers page data in through setData and may afterwards call insertAdsIfAvailable,
 * which inserts ads through an AdWaterfallHolder built over an AdListManager tied to this
 * controller.
 */
package com.torleren.ui.special

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.adapter.zhy.WrapperAdapterFactory
import com.torleren.bean.SpecialInfo
import com.torleren.bean.isAdIdAvailable
import com.torleren.component_list.R
import com.torleren.util.recyclerview.AdListManager
import com.torleren.util.recyclerview.AdWaterfallHolder
import com.torleren.util.recyclerview.BaseMultiTypeListAdapter

/**
 * 专题业务
 *
 */
abstract class SpecialListController(context: Activity, contentView: RecyclerView) :
    BaseMultiTypeListAdapter(contentView) {

    private val adListManager = AdListManager(context, this)
    private val adCoordinator = AdWaterfallHolder(adListManager)
    /**
     * Ads are inserted only when this id passes isAdIdAvailable, so it must be set before
     * insertAdsIfAvailable is called.
     */
    var adId: String? = null

    abstract fun onSpecialClick(item: SpecialInfo, vararg sharedElements: View)

    init {
        contentView.layoutManager = LinearLayoutManager(context)
        adapter.register(SpecialInfo::class.java, object : SpecialInfoBinder() {
            override fun onSpecialItemClick(item: SpecialInfo, vararg sharedElements: View) {
                onSpecialClick(item, *sharedElements)
            }
        })
        val wrap = WrapperAdapterFactory.wrap(adapter)
        wrap.addFootView(R.layout.item_nomore, null)
        contentView.adapter = wrap
    }

    fun setData(isRefresh: Boolean, list: List<SpecialInfo>) {
        // A refresh clears the existing items so the new page replaces them, while any other call
        // appends. The whole data set is notified in both cases.
        if (isRefresh) {
            clearItems()
        }
        addListItems(list = list)
        adapter.notifyDataSetChanged()
    }

    /**
     * 插入广告
     */
    suspend fun insertAdsIfAvailable() {
        if (adId.isAdIdAvailable()) {
            adCoordinator.insertAds({ 0 }, adId)
        }
    }

}
