/*
 * Shows one channel's videos as a paged list that loads more pages as the user scrolls, and turns
 * taps on an item into opening the video, toggling its like, sharing it or opening its publisher.
 * The channel is read from the fragment arguments in onCreate. onViewCreated then uses it for the
 * page title, and requestListImpl uses its id for each page request. So onCreate must run before
 * either of them, as the fragment lifecycle guarantees. Subclasses can override the adapter, the
 * request and the diff callback.
 */
package com.torleren.ui.main.tabMain.channel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sydara.contentlistfragment.library.BaseContentListFragment
import com.sydara.contentlistfragment.util.BaseResult
import com.drakeet.multitype.MultiTypeAdapter
import com.trello.lifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.torleren.base.app.AppContext2
import com.torleren.bean.main.TabMainChannel
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.VideoItemBinder
import com.torleren.module.VideoDetailLikeUtil
import com.torleren.retrofitUtil.MainScheduler
import com.torleren.retrofitUtil.NetApi
import com.torleren.ui.publisher.PublisherActivity
import com.torleren.ui.share.CommonShareFactory
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.tracker.PageTracker

import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

abstract class BaseChannelVideoListFragment : BaseContentListFragment<VideoDetailInfo>() {

    /**
     * Fetched once when the fragment is constructed, and reused for every page request.
     */
    val netApi: NetApi = AppContext2.getNetApi()
    /**
     * One instance per fragment, shared by the like button of every list item.
     */
    val detailLikeUtil = VideoDetailLikeUtil()
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var channel: TabMainChannel

    /**
     * The binder callbacks close over this fragment. requireContext and childFragmentManager are
     * read only when a click happens, and requireContext throws if the fragment is detached by
     * then.
     */
    open override fun createAdapter(list: MutableList<VideoDetailInfo>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            register(
                VideoDetailInfo::class.java,
                object : VideoItemBinder() {

                    override fun onItemClick(videoDetailInfo: VideoDetailInfo) {
                        startActivity(IjkVideoDetailActivity.newIntent(requireContext(), videoDetailInfo))
                    }

                    override fun onLikeClick(videoDetailInfo: VideoDetailInfo, callback: () -> Unit) {
                        // The binder's callback is passed unchanged to toggleLike, along with this
                        // fragment and its context.
                        detailLikeUtil.toggleLike(videoDetailInfo, this@BaseChannelVideoListFragment, requireContext(), callback)
                    }

                    override fun onShareClick(videoDetailInfo: VideoDetailInfo) {
                        // The dialog is attached to the child fragment manager under the tag
                        // "CommonShareFactory".
                        CommonShareFactory.create(videoDetailInfo).show(childFragmentManager, "CommonShareFactory")
                    }

                    // The !! throws NullPointerException when the clicked item has no publisher.
                    override fun onPublisherClick(videoDetailInfo: VideoDetailInfo) {
                        startActivity(
                            PublisherActivity.createIntent(
                                requireContext(),
                                videoDetailInfo.publisher!!
                            )
                        )
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or lack KEY_CHANNEL, a default TabMainChannel is used, so
        // channel is always set after this line.
        channel = arguments?.getParcelable(KEY_CHANNEL) ?: TabMainChannel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageTracker.setPageTitle(view, channel.title)
    }

    /**
     * The Disposable that subscribe returns is discarded. Cancellation instead comes from
     * bindUntilEvent on ON_DESTROY or from takeUntil, whichever fires first.
     */
    @SuppressLint("CheckResult")
    open override fun requestListImpl(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<BaseResult<List<VideoDetailInfo>>>,
        error: Consumer<Throwable>
    ) {
        // The refresh and offset arguments are ignored, and only channel.id and page reach the
        // request.
        netApi.getChannelVideos(channel.id, page)
            .compose(MainScheduler.transformer())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .takeUntil(takeUntil)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    /**
     * Pull-to-refresh is off and load-more is on, with 10 items per page.
     */
    override fun config(config: BaseContentListFragment.Config): BaseContentListFragment.Config {
        return config
            .loadOn("setUserVisibleHint")
            .refreshEnable(false)
            .loadMoreEnable(true)
            .pageSize(10)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    /**
     * Open so subclasses can supply another diff strategy. By default both lists are handed to
     * IdDiffCallback.
     */
    open override fun getDiffCallback(
        oldList: MutableList<VideoDetailInfo>,
        newList: MutableList<VideoDetailInfo>
    ): IdDiffCallback<VideoDetailInfo> {
        return IdDiffCallback(oldList, newList)
    }

    companion object {
        /**
         * The argument key that newInstance in subclasses writes and onCreate reads.
         */
        const val KEY_CHANNEL = "channel"
    }
}
