/*
 * Shows one channel's ranked videos as a paged grid whose items can also open the publisher's
 * page. Requests and paging work the same way as in ChannelRankVideoListFragment: each call is
 * bound to ON_DESTROY and the caller's takeUntil source, and results go to the given consumers.
 * VideoGridDecoration is added once the view exists. PublisherVideoListClickListener adds a
 * publisher callback to the detail, like and share callbacks. newInstance puts the channel into
 * the arguments under the "channel" key.
 */
package com.torleren.ui.main.tabMain.channel.rank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.util.BaseResult
import com.torleren.bean.main.TabMainChannel
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.listener.PublisherVideoListClickListener
import com.torleren.rx.MainScheduler
import com.torleren.ui.main.VideoGridDecoration
import com.torleren.ui.main.tabMain.channel.BaseChannelVideoListFragment
import com.torleren.ui.publisher.PublisherActivity
import com.torleren.ui.share.CommonShareFactory
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import e.n.a.h_2
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import o.c.a.f0

/**
 * 排行榜视频列表，条目可跳转发布者页面
 */
class FirstChannelRankVideoListFragment : BaseChannelVideoListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both spacing values come from the same call with 15, so the two arguments passed to the
        // grid decoration are always equal.
        VideoGridDecoration.addTo(
            recyclerView,
            f0.b(requireActivity(), 15),
            f0.b(requireActivity(), 15)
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
        // Only page selects the data; refresh and offset are ignored for this grid.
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
        // One listener serves all VideoDetailInfo items. Its callbacks call requireContext or use
        // childFragmentManager, so they assume the fragment is still attached.
        return h_2(list).apply {
            a(VideoDetailInfo::class.java, object : PublisherVideoListClickListener {

                override fun onItemClick(info: VideoDetailInfo) {
                    startActivity(IjkVideoDetailActivity.newIntent(requireContext(), info))
                }

                override fun onLike(info: VideoDetailInfo, onSuccess: () -> Unit) {
                    // onSuccess is forwarded unchanged, leaving the follow-up to whoever triggered
                    // the like.
                    detailLikeUtil.like(info, this@FirstChannelRankVideoListFragment, requireContext(), onSuccess)
                }

                override fun onShare(info: VideoDetailInfo) {
                    val newInstance = CommonShareFactory.newInstance(info)
                    // The dialog is tied to this fragment through its child fragment manager.
                    newInstance.show(childFragmentManager, "CommonShareFactory")
                }

                // This is the one callback the plain ranking list lacks. It opens the page of the
                // publisher the listener supplies, not anything read from the video info.
                override fun onPublisherClick(publisher: Publisher) {
                    startActivity(PublisherActivity.newIntent(requireContext(), publisher))
                }
            })
        }
    }

    companion object {

        /**
         * 用以生成视频列表
         */
        fun newInstance(channel: TabMainChannel): FirstChannelRankVideoListFragment {
            return FirstChannelRankVideoListFragment().apply {
                arguments = Bundle().apply {
                    // Storing the channel in the arguments keeps it available after the system
                    // recreates the fragment.
                    putParcelable("channel", channel)
                }
            }
        }
    }
}
