/*
 * Builds a one-item detail list for the video pager: the hosting activity's "id" intent parameter
 * selects one entry from the main API. That entry goes back through the success consumer, and
 * further paging is then switched off.
 */
package com.torleren.ui.tiktok

import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.base.tiktok.BaseTikTokVideoFragment
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.getIntegerParam
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import com.sydara.contentlistfragment.library.PageResult

class TiktokDetailFragment : BaseTikTokVideoFragment() {

    override fun requestPage(
        page: Int,
        success: Consumer<PageResult<List<TikTokVideoInfo>>>,
        error: Consumer<Throwable>
    ) {
        // A missing "id" falls back to 0, and the request is still made with that value.
        val id = requireActivity().intent.getIntegerParam("id") ?: 0
        lifecycleScope.launch {
            val localContent =
                AppServiceLocator.mainApi.getGoldenSentenceDetails(id).awaitLocalContent()
            // A null response is reported as success with NetResult(-1) rather than through the
            // error consumer, which this method never calls.
            success.accept(localContent?.let { NetResult.create(listOf(it)) } ?: NetResult(-1))
            // Only one item can ever exist here, so paging is disabled once it has been delivered.
            setLoadMoreEnabled(false)
        }
    }

}
