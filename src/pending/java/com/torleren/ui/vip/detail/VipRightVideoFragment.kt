/*
 * Backs a vertical list of VideoDetailInfo items paged from the VIP right video API, and opens the
 * video detail player when an item is clicked. Each request fetches ten items for the given page
 * and hands them to the success or error consumer passed in. It ends early when takeUntil emits
 * and is disposed at ON_DESTROY. List updates are diffed with IdDiffCallback over the old and new
 * lists.
 */
package com.torleren.ui.vip.detail

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.BaseContentListFragment
import com.sydara.contentlistfragment.util.BaseResult
import com.drakeet.multitype.MultiTypeAdapter
import com.lifecycle.rx.single.auto.dispose.AutoDisposeUtils
import com.torleren.adapter.ItemClickListener
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.net.api.AppContext2
import com.torleren.rx.MainScheduler
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import com.torleren.util.diff.IdDiffCallback
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * 会员详情 - 视频列表fragment
 */
class VipRightVideoFragment: BaseContentListFragment<VideoDetailInfo>() {

    override fun createAdapter(list: MutableList<VideoDetailInfo>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            register(VideoDetailInfo::class.java, object : ItemClickListener() {
                override fun onItemClick(info: VideoDetailInfo) {
                    // requireContext throws if the fragment is not attached when the click is
                    // handled.
                    startActivity(IjkVideoDetailActivity.newIntent(requireContext(), info))
                }
            })
        }
    }

    override fun getDiffCallback(oldList: MutableList<VideoDetailInfo>, newList: MutableList<VideoDetailInfo>): DiffUtil.Callback = IdDiffCallback(oldList, newList)

    @SuppressLint("CheckResult")
    override fun requestListImpl(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<BaseResult<MutableList<VideoDetailInfo>>>,
        error: Consumer<Throwable>
    ) {
        // The page is requested with a fixed size of 10. Because auto-dispose ties the
        // subscription to ON_DESTROY and takeUntil cancels it early, the Disposable returned by
        // subscribe can be dropped.
        AutoDisposeUtils.autoDispose(AppContext2.apiService().getVipRightVideoList(page, 10).compose(MainScheduler.applySchedulers()).takeUntil(takeUntil), this, Lifecycle.Event.ON_DESTROY)
            .subscribeOn(AndroidSchedulers.mainThread()).subscribe(success, error)
    }

    override fun config(config: BaseContentListFragment.Config): BaseContentListFragment.Config {
        return config
            .d(10)
            .d(true)
            .b(false)
            .b("setUserVisibleHint")
            .e(false)
    }

    /**
     * The default LinearLayoutManager lays items out vertically.
     */
    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(requireContext())
}
