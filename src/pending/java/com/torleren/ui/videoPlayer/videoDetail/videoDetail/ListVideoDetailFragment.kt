/*
 * Loads video comments into the list adapter. A refresh reloads the detail through the view model
 * and fetches comment page 0 alongside it, and both are applied only when neither result is null.
 * A load-more request fetches the next page, computed from the current comment count. Separately,
 * an observer on detailInfo rebinds the header view and the adapter's header items whenever the
 * detail changes.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.nextValue
import callback.ResultCallback
import com.sydara.contentlistfragment.library.ContentListRefreshOldApiFragment
import com.torleren.util.kotlin.coroutines.launchWithZipResult
import com.torleren.util.kotlin.coroutines.viewScope
import http.HttpApi
import kotlinx.coroutines.launch
import network.awaitBody

/**
 * 视频详情，RecyclerView实现
 */
class ListVideoDetailFragment : BaseListVideoDetailFragment() {


    override fun loadComments(refresh: Boolean, callback: ResultCallback<Boolean>?) {

        viewScope.launch {
            // Without a loaded detail there is no video id, so nothing is requested and
            // finishRefresh is never called for this attempt.
            val value = viewModel.detailInfo.value ?: return@launch
            if (refresh){
                viewModel.reload()
                // 如果是刷新,则连同视频详情一起刷新
                launchWithZipResult({ viewModel.detailInfo.nextValue() }, { HttpApi.videoApi().videoComments(value.id, 0).awaitBody() }) { detail, comment ->
                    if (detail != null && comment != null){
                        adapter.updateHeader(detail)
                        // Passing true makes the adapter drop the old comments and the empty
                        // marker before adding this first page.
                        val hasMore = adapter.appendComments(true, comment)
                        adapter.notifyDataSetChanged()
                        // 同时更新到详情头部
                        detailHeader?.bindDetail(detail)
                        // 因为整体刷新，所以需要刷新头部视图
                        detailHeader?.refresh()
                        updateLoadMore(hasMore)
                    }

                }
                finishRefresh()
            }else{
                // commentCount also counts advertising entries, so the page is computed from
                // everything the list holds, with a page size of 10.
                val page = ContentListRefreshOldApiFragment.calcPage(adapter.commentCount, 10)
                val call = HttpApi.videoApi().videoComments(value.id, page)
                call.awaitBody()?.run {
                    val hasMore = adapter.appendComments(false, this)
                    adapter.notifyDataSetChanged()
                    updateLoadMore(hasMore)
                }
                finishRefresh()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer runs for every new detail value, so both the header view and the adapter's
        // title and recommendation items stay in step with the view model.
        viewModel.detailInfo.observe(viewLifecycleOwner) {
            // 更新头部视图
            detailHeader?.bindDetail(it)
            detailHeader?.refresh()
            // 更新头部列表
            adapter.updateHeader(it)
            // 必须通知到RecyclerView刷新列表
            adapter.notifyDataSetChanged()
        }
    }


}
