/*
 * Lists the PPT items of one category through a content-list base class, loading a single page of
 * up to 10 items with load-more turned off. fetchPage runs the request in the lifecycle coroutine
 * scope and passes the result to the base class's success consumer. buildAdapter registers a
 * VipPptBinder whose taps open an item's page in the web view route, or its video through the
 * video gateway. computeDiff passes list comparison to IdDiffCallback.
 */
package com.torleren.ui.vip.newVip.privilege

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.VipPpt
import com.torleren.module.EmptyCallback
import com.torleren.retrofitUtil.VipApi
import com.torleren.retrofitUtil.awaitResult
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.KeyValueProperty
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.viewModel.setPaddingBottom
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import com.sydara.contentlistfragment.library.PageResult

class TalkShowPptListFragment() : BaseContentListOldApiFragment<VipPpt>() {

    /**
     * The secondary constructor sets this after the required no-arg constructor has run.
     */
    var categoryId: Int by KeyValueProperty("categoryId")

    constructor(categoryId: Int) : this() {
        this.categoryId = categoryId
    }

    private val api: VipApi = AppServiceLocator.vipApi

    @SuppressLint("CheckResult")
    override fun fetchPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: Single<Boolean>,
        success: Consumer<PageResult<List<VipPpt>>>,
        error: Consumer<Throwable>
    ) {
        lifecycleScope.launch {
            // The page size of 10 matches setPageSize(10) in applyConfig. When the awaited result
            // is null, success is not called, but onItemsLoaded(0) still runs afterwards.
            api.getVipPptList(page, 10, categoryId).awaitResult()?.let(success::accept)
            onItemsLoaded(0)
        }
    }

    override fun applyConfig(config: BaseContentListOldApiFragment.OldApiListConfig): BaseContentListOldApiFragment.OldApiListConfig {
        return config
            .setPageSize(10)
            .setUseDiffUtil(true)
            .setLoadMoreEnabled(false)
            .setInsertAnimated(false)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds 40 of bottom padding to the list's RecyclerView.
        setPaddingBottom(getRecyclerView(), 40)
    }

    override fun buildAdapter(list: List<VipPpt>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            register(VipPpt::class.java, object : VipPptBinder() {
                override fun onItemClick(item: VipPpt) {
                    val landscape = item.landscape
                    var url = item.page.toString() + ""
                    // The landscape parameter is added only when landscape equals "1". For
                    // example, page string U becomes U&landscape=1.
                    if (!TextUtils.isEmpty(landscape.toString()) && "1" == landscape) {//横屏跳转
                        url = url + "&landscape=" + landscape
                    }
                    ARouter.getInstance().build("/view/webView")
                        .withString("url", url)
                        .withString("title", item.title)
                        .navigation()
                    // The count request is queued asynchronously after navigation starts, so its
                    // outcome does not affect opening the page.
                    api.countVipPpt(item.id).enqueue(EmptyCallback())

                }

                override fun onVideoClick(item: VipPpt) {
                    // Opens the item's video by passing v_id, not the item id, as "id".
                    ARouter.getInstance().build("/video/gateway")
                        .withInt("id", item.v_id)
                        .navigation()
                }

            })
        }
    }

    override fun computeDiff(oldList: List<VipPpt>, newList: List<VipPpt>): DiffUtil.Callback {
        return IdDiffCallback(oldList, newList)
    }

}
