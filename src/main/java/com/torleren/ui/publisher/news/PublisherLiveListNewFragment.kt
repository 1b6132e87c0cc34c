/*
 * Lists a publisher's live sessions, with a preview section that is filled on refresh and a paged
 * list of playback items below it. On each load, loadData cancels the previous job and starts the
 * playback-page request on the IO dispatcher. On a refresh it also fetches page 1 of the
 * live-and-subscribe list while that request runs, so the two overlap. The preview is shown as
 * soon as it arrives, and the playback page is passed to the adapter afterwards. publisherId comes
 * from the "id" argument, and LiveNavigationAdapter picks the screen to open for each tapped item.
 */
package com.torleren.ui.publisher.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.liveDetail.list.LiveDetailStatus
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import router.Router

class PublisherLiveListNewFragment : ContentListNewApiFragment() {

    private var publisherId: Int = 0

    private var page: Int = 1
    private var adapter: LiveNewsSection? = null
    private var lastLoadTime = System.currentTimeMillis()
    private var loadJob: Job? = null

    /**
     * 加载数据
     */
    override fun loadData(isRefresh: Boolean) {
        // Dropping the earlier job keeps two loads from both writing items and advancing page.
        loadJob?.cancel()
        loadJob = LifecycleScopeRegistry.coroutineScope(this).launch(Dispatchers.Main) {
            //如果是刷新的话，那么重置开始的页码为1
            if (isRefresh) page = 1
            //分页列表与刷新时的预览并行请求
            val newsDeferred =
                async(Dispatchers.IO) { AppServiceLocator.publisherApi.getLivePlayback(publisherId, page).awaitLocalContent() }
            // async already starts eagerly under the default start mode, so the playback request
            // is in flight while the preview request below runs.
            newsDeferred.start()
            if (isRefresh) {
                // The preview always asks for page 1 and only on refresh, so load-more leaves the
                // preview as it was.
                val liveList = AppServiceLocator.publisherApi.getLiveAndSubscribe(publisherId, 1).awaitLocalContent()
                if (liveList != null) {
                    lastLoadTime = System.currentTimeMillis()
                    adapter?.showPreview(liveList)
                }
                // During a refresh the base class hears that loading finished once the preview is
                // in, before the playback page has arrived.
                onLoadFinished()
                setLoadState(2)
            }
            // If this job is cancelled while waiting, the child async is cancelled too, since it
            // runs in the same coroutine scope.
            val news = newsDeferred.await()
            // Every page, whatever its number, goes to replaceItems; a null response leaves the
            // playback items unchanged.
            news?.let { adapter?.replaceItems(it) }
            // page advances even after a null response, and load-more stays on only when the page
            // held at least one item.
            page++
            setLoadMoreEnabled(news?.isNotEmpty() == true)
            onLoadFinished()
        }
    }

    /**
     * Shows or hides the adapter's loading-more row to match the base class; the adapter is null
     * until onViewCreated.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        super.setLoadMoreEnabled(enabled)
        adapter?.setLoadingMoreVisible(enabled)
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
        // The "id" key matches newInstance; the !! throws if the fragment has no arguments, and
        // getInt gives 0 when the key is missing.
        publisherId = arguments?.getInt("id")!!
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
        adapter = LiveNavigationAdapter(requireActivity(), getRecyclerView())
    }

    /**
     * Routes item clicks by LiveDetailStatus.isClipped: clipped items open "/live/speech" with a
     * LiveSpeechInfo built from the id, cover, title, summary and times, while all others pass the
     * full LiveDetailInfo to "/liveProxy/gateway".
     */
    class LiveNavigationAdapter(
        activity: FragmentActivity,
        recyclerView: RecyclerView
    ) :
        LiveNewsSection(activity, recyclerView) {
        override fun onItemClick(info: LiveDetailInfo) {
            if (LiveDetailStatus.isClipped(info)) {
                Router.getInstance().build("/live/speech")
                    .withParcelable(
                        "detail", LiveSpeechInfo(
                            info.id,
                            info.cover,
                            info.title,
                            info.summary,
                            times = info.times
                        )
                    ).navigation()
            } else {
                Router.getInstance().build("/liveProxy/gateway")
                    .withParcelable("detail", info)
                    .navigation()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(publisherId: Int): PublisherLiveListNewFragment {
            val fragment = PublisherLiveListNewFragment()
            val args = Bundle()
            args.putInt("id", publisherId)
            fragment.arguments = args
            return fragment
        }
    }
}
