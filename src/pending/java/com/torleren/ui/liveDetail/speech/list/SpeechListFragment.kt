/*
 * Shows a paged list of SpeechNewInfo entries loaded with coroutines, with no pull to refresh.
 * Each loadData call requests the next page number, and the first call also sets the layout
 * manager and adapter on mPullListView. Items are appended to speechItems, the list the adapter
 * reads. An empty or missing page ends load-more. Clicks go to a video route or to the same live
 * speech route SpeechFragment uses.
 */
package com.torleren.ui.liveDetail.speech.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.AdapterWrappers
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.data.account.AccountManager
import com.torleren.net.NetCalls
import com.torleren.ui.list.binder.speech.SpeechNewItemBinder
import com.torleren.util.AdapterList
import com.torleren.util.ktx.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

class SpeechListFragment : ContentListNewApiFragment() {

    /**
     * The backing list of the MultiTypeAdapter, bound to it in createAdapter; it only grows, since
     * nothing here clears it.
     */
    private val speechItems = AdapterList<SpeechNewInfo>(ArrayList())

    /**
     * Next page to request; the post-increment sends 1 first and moves to 2 before the request is
     * awaited.
     */
    private var pageIndex = 1

    private fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val adapter = MultiTypeAdapter(speechItems)
        speechItems.bindAdapter(adapter)
        adapter.register(SpeechNewInfo::class.java, SpeechListClickHandler())
        val wrapperAdapter = AdapterWrappers.wrap(adapter)
        wrapperAdapter.addHeaderView(0, layoutInflater.inflate(com.torleren.component_list.R.layout.item_main_tab_main_recommend_logo, mPullListView, false))
        wrapperAdapter.setLoadMoreView(com.torleren.component_list.R.layout.item_loading_more)
        return wrapperAdapter
    }

    override fun onConfig(config: ContentListNewApiFragment.Config): ContentListNewApiFragment.Config = config.setRefreshEnabled(false).setLoadMoreItemCount(3)

    override fun loadData(isRefresh: Boolean) {
        CoroutineScopes.of(this).launch {

            val items = NetCalls.awaitContent(AccountManager.getService().getSpeechList(pageIndex++)) as List<SpeechNewInfo>?
            if (mPullListView.adapter == null) {
                mPullListView.layoutManager = LinearLayoutManager(requireContext())
                mPullListView.adapter = createAdapter()
            }

            if (items != null) {
                speechItems.addAll(items)
            }

            // A null or empty page sets hasMore to false, so one empty response stops further
            // loading.
            setHasMore(!(items.isNullOrEmpty()))

            finishLoading()

        }
    }

    class SpeechListClickHandler : SpeechNewItemBinder() {
        override fun onVideoClick(item: SpeechNewInfo) {
            ARouter.getInstance()
                .build("/video/gateway")
                .withInt("id", item.id)
                .navigation()
        }

        override fun onLiveClick(item: SpeechNewInfo) {
            val detail = LiveDetailInfo()
            // A minimal detail is built: aid becomes the id, and only the title and cover are
            // carried over.
            detail.id = item.aid
            detail.title = item.title
            detail.cover = item.cover
            ARouter.getInstance()
                .build("/live/speech")
                .withParcelable("detail", detail)
                .navigation()
        }
    }
}
