/*
 * Shows one channel's ranked videos as a paged list with separators between rows. The base
 * fragment drives paging through requestListImpl and builds the list's adapter through
 * createAdapter. Each request is bound to this fragment's ON_DESTROY event and to the caller's
 * takeUntil source, and it reports through the success and error consumers it is given.
 * newInstance writes the channel into the arguments under the "channel" key. Item taps open the
 * video detail page, run a like, or open a share dialog.
 */
package com.torleren.ui.main.tabMain.channel.rank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.util.BaseResult
import com.torleren.bean.main.TabMainChannel
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.listener.VideoListClickListener
import com.torleren.rx.MainScheduler
import com.torleren.ui.main.tabMain.channel.BaseChannelVideoListFragment
import com.torleren.ui.share.CommonShareFactory
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import e.n.a.h_2
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import o.c.a.f0

/**
 * 排行榜视频列表
 */
class ChannelRankVideoListFragment : BaseChannelVideoListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addItemDecoration(
            e.g0.a.c_2.a_2(requireContext())
                .a(0xFFF7F7F7.toInt())
                .d(f0.a(requireActivity(), 0.5f))
                .c()
        )
    }

    @SuppressLint("CheckResult")
    override fun requestListImpl(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<out Boolean>,
        success: Consumer<BaseResult<List<VideoDetailInfo>>>,
        error: Consumer<Throwable>
    ) {
        // Only page selects the data; refresh and offset are ignored, so paging for this list
        // depends on page alone.
        e.c0.b.f.a.c.a_2.a(
            netApi.channelVideos(channel.id, page).a(MainScheduler.instance()),
            this,
            Lifecycle.Event.ON_DESTROY
        )
            .takeUntil(takeUntil)
            .a(g.c.s0.d.a_2.a())
            .subscribe(success, error)
    }

    override fun createAdapter(list: MutableList<VideoDetailInfo>): RecyclerView.Adapter<*> {
        // One listener handles every VideoDetailInfo item. Its callbacks use requireContext or
        // childFragmentManager, so they expect the fragment to still be attached when a tap
        // arrives.
        return h_2(list).apply {
            a(VideoDetailInfo::class.java, object : VideoListClickListener {

                override fun onItemClick(info: VideoDetailInfo) {
                    startActivity(IjkVideoDetailActivity.newIntent(requireContext(), info))
                }

                override fun onLike(info: VideoDetailInfo, onSuccess: () -> Unit) {
                    // onSuccess is passed through unchanged, so whoever calls onLike decides what
                    // happens after a successful like.
                    detailLikeUtil.like(info, this@ChannelRankVideoListFragment, requireContext(), onSuccess)
                }

                override fun onShare(info: VideoDetailInfo) {
                    val newInstance = CommonShareFactory.newInstance(info)
                    // The share dialog is shown through the child fragment manager, which ties it
                    // to this fragment rather than to the activity.
                    newInstance.show(childFragmentManager, "CommonShareFactory")
                }
            })
        }
    }

    companion object {

        /**
         * 用以生成视频列表
         */
        fun newInstance(channel: TabMainChannel): ChannelRankVideoListFragment {
            return ChannelRankVideoListFragment().apply {
                arguments = Bundle().apply {
                    // Stored as a Parcelable in the arguments so the channel is still there when
                    // the system recreates the fragment.
                    putParcelable("channel", channel)
                }
            }
        }
    }
}
