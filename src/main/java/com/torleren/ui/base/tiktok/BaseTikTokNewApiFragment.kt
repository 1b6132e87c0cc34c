/*
 * Hosts a vertically paged video list in which one shared BannerVideoView, placed behind the
 * RecyclerView, plays whichever item is first completely visible. While the list scrolls, that
 * view slides with it; when scrolling stops, onScrollIdle pauses and releases it, then plays the
 * item at the new position. playHolder hands the item to videoController, whose start and finish
 * callbacks toggle the cover badge and keepScreenOn and open or close a LiveDetailReporter session
 * held in the reporter field. bannerVideoView exists only after onViewCreated, so playVisibleItem,
 * onScrollIdle, playHolder and pausePlayback skip their work while view is null.
 */
package com.torleren.ui.base.tiktok

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.MediaProvider
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.component_tiktok.R
import com.torleren.module.LiveDetailReporter
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.smoothScrollTo
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.widget.video.BannerVideoView
import com.alibaba.android.arouter.launcher.ARouter
import typefilter.TypeMatcher
import typefilter.TypeMatchers
import typefilter.filterByType

/**
 * 竖向翻页的视频列表基类，滚动停止后自动播放当前完整可见的条目
 */
abstract class BaseTikTokNewApiFragment<TikTokVideoInfo : BaseTikTokVideoInfo>
protected constructor(
    private val transform: PlayUrlTransform<TikTokVideoInfo>
) : ContentListNewApiFragment() {
    /**
     * Shared list of loaded entries, which may mix types; filterByType(tracker) picks the video
     * infos from it for preloading and downloading, and the Glide preloader reads it too.
     */
    protected val items: MutableList<Any> = ArrayList()
    /**
     * Created on first use, because requireContext() only succeeds once the fragment is attached.
     */
    protected val videoController: BannerVideoController<TikTokVideoInfo> by lazy {
        BannerVideoController<TikTokVideoInfo>(requireContext(), transform)
    }

    /**
     * Built from this base class's type argument at index 0 as bound by the runtime subclass; used
     * only to filter items.
     */
    private val tracker: TypeMatcher<TikTokVideoInfo> =
        TypeMatchers.fromTypeArgument(BaseTikTokNewApiFragment::class.java, javaClass, 0)
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var bannerVideoView: BannerVideoView// 视频播放

    /**
     * Non-null only while a session started by startPlayback is still unreported; each report path
     * sets it back to null, so a session is reported once.
     */
    private var reporter: LiveDetailReporter? = null

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.withOffset(2)
            .withEmptyContentClickable(false)
    }

    override fun onLoadFinished() {
        super.onLoadFinished()

        BannerVideoController.preload(
            requireContext(),
            transform,
            items.filterByType(tracker)
        )
        // Stops the old clip before the list content changes, so a stale video does not keep
        // playing over the new items.
        pausePlayback()
        bannerVideoView.release(false)

        //延迟后自动播放，等待列表刷新渲染和图片加载
        postDelayedIfAlive(Runnable { autoPlayCurrent() }, 800)
    }

    protected fun autoPlayCurrent() {
        if (!canAutoPlay()) {
            return
        }
        // This call may arrive 800 ms late through the delayed post, after the fragment has been
        // paused or hidden.
        if (isVisible && isResumed) {
            playVisibleItem(true)
        }
    }

    private fun playVisibleItem(autoPlay: Boolean) {
        if (view == null) {
            return
        }
        val recyclerView = getRecyclerView()
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            ?: return
        // Returns RecyclerView.NO_POSITION when no item is fully visible; the holder lookup then
        // yields null, the type check fails and nothing plays.
        val firstCompletelyVisibleItemPosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        val child =
            recyclerView.findViewHolderForAdapterPosition(firstCompletelyVisibleItemPosition)
        if (child is TiktokViewHolder<*>) {
            if (child.item == null) return
            @Suppress("UNCHECKED_CAST")
            playHolder(child as TiktokViewHolder<TikTokVideoInfo>, autoPlay)
        }
    }

    /**
     * By default, autoplay follows videoController.isCacheUnavailable. Subclasses may override it.
     */
    protected open fun canAutoPlay(): Boolean {
        return videoController.isCacheDisabled
    }

    protected fun onScrollIdle() {
        if (view == null) {
            return
        }
        // Clears the offset built up in onScrolled, so the video view lines up with the snapped
        // page again.
        bannerVideoView.translationY = 0f
        pausePlayback()
        bannerVideoView.release(true)
        playVisibleItem(true)
    }

    protected fun playHolder(
        holder: TiktokViewHolder<TikTokVideoInfo>,
        autoPlay: Boolean
    ) {
        if (view == null) {
            return
        }
        val videoInfo = holder.item
        val cover = holder.cover
        // Negative once the holder is no longer bound to an adapter item; such holders are not
        // played.
        val adapterPosition =
            holder.bindingAdapterPosition
        if (adapterPosition >= 0 && videoInfo != null) {
            // Closes any earlier session first: its timer stops at the current playback position
            // and its view is reported before the new clip starts.
            val reporter = reporter
            if (reporter != null) {
                reporter.pauseTimer(bannerVideoView.currentPosition.toLong())
                reporter.reportView()
                this.reporter = null
            }
            // Both controller calls are negated, so notPlayed is true when their result is false.
            // autoPlay selects playWithFallback on the scroll and load paths and tryPlay on the
            // onResume path.
            val notPlayed = if (autoPlay) {
                !videoController.playWithFallback(
                    bannerVideoView,
                    cover,
                    videoInfo,
                    {
                        startPlayback(holder, this, videoInfo)
                    },
                    {
                        // adapterPosition is captured now, so the finish callback advances from
                        // the item that was played.
                        onPlaybackFinished(holder, this, adapterPosition)
                    })
            } else {
                !videoController.tryPlay(
                    bannerVideoView,
                    cover,
                    videoInfo,
                    {
                        startPlayback(holder, this, videoInfo)
                    },
                    {
                        onPlaybackFinished(holder, this, adapterPosition)
                    })
            }
            // When nothing plays, the cover badge stays visible and the screen may sleep.
            if (notPlayed) {
                holder.showBadge()
                bannerVideoView.keepScreenOn = false
            }
        }
    }

    /**
     * 播放开始
     */
    private fun startPlayback(
        holder: TiktokViewHolder<TikTokVideoInfo>,
        fragment: BaseTikTokNewApiFragment<TikTokVideoInfo>,
        videoInfo: TikTokVideoInfo
    ) {
        holder.hideBadge()

        fragment.bannerVideoView.keepScreenOn = true
        val reporter = LiveDetailReporter(
            fragment.requireActivity(),
            videoInfo
        )
        //从 0 开始计时
        reporter.resumeTimer(0)
        // Stored here so a later playHolder, pausePlayback or finish callback can stop and report
        // this session.
        fragment.reporter = reporter
        // Resolves MediaProvider through its ARouter path and broadcasts its service intent each
        // time a clip starts.
        val mediaProvider = ARouter.getInstance().build("/media/iProvider").navigation() as MediaProvider
        fragment.requireContext().sendBroadcast(mediaProvider.getServiceIntent())
    }

    /**
     * 播放完成
     */
    private fun onPlaybackFinished(
        holder: TiktokViewHolder<TikTokVideoInfo>,
        fragment: BaseTikTokNewApiFragment<TikTokVideoInfo>,
        adapterPosition: Int
    ) {
        holder.showBadge()

        val view = fragment.view
        if (view != null) {
            // Auto-advance: when item 3 finishes, the list scrolls to item 4, and once scrolling
            // settles onScrollIdle plays item 4. This step is skipped if the view was destroyed
            // before the callback.
            smoothScrollTo(fragment.getRecyclerView(), adapterPosition + 1)
        }
        fragment.bannerVideoView.keepScreenOn = false

        val reporter = fragment.reporter
        if (reporter != null) {
            // Same close sequence as in playHolder.
            reporter.pauseTimer(fragment.bannerVideoView.currentPosition.toLong())
            reporter.reportView()
            fragment.reporter = null
        }
    }

    protected fun pausePlayback() {
        if (view != null) {
            bannerVideoView.pause()
            bannerVideoView.keepScreenOn = false
            // Only pauses the timer and leaves the session open; the next playHolder reports it
            // before starting another clip.
            reporter?.pauseTimer(bannerVideoView.currentPosition.toLong())

            val recyclerView = getRecyclerView()
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                ?: return
            val firstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            val child =
                recyclerView.findViewHolderForAdapterPosition(firstCompletelyVisibleItemPosition)
            // Restores the badge on the page that was playing, so its cover shows while the video
            // is paused.
            if (child is TiktokViewHolder<*> && child.item != null) {
                child.showBadge()
                bannerVideoView.keepScreenOn = false
            }
        }
        // Sits outside the view check, so it runs even after the view is gone.
        videoController.clearWaitingVideo(bannerVideoView)
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while bannerVideoView is still attached; the video
        // infos go to downloadAll before playback is torn down.
        videoController.downloadAll(items.filterByType(tracker))
        pausePlayback()
        bannerVideoView.release(true)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (canAutoPlay()) {
            // Passes false, so resuming uses tryPlay instead of playWithFallback.
            playVisibleItem(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = getRecyclerView()
        // Snaps each fling to a single full page, so one item is completely visible when scrolling
        // goes idle.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        // Glide preloads covers up to five items ahead in the scroll direction, sized from the
        // measured item views.
        recyclerView.addOnScrollListener(
            RecyclerViewPreloader(
                this,
                object : ListPreloader.PreloadModelProvider<Any> {
                    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*>? {
                        // Only video infos yield a Glide request for their cover; any other entry
                        // returns null and the preloader skips it.
                        return if (item is BaseTikTokVideoInfo) requestManagerFor(
                            this@BaseTikTokNewApiFragment
                        )
                            .load(
                                item.cover
                            ) else null
                    }

                    // Every position maps to the whole items list, whatever its index.
                    override fun getPreloadItems(position: Int): MutableList<Any> {
                        return items
                    }
                },
                ViewPreloadSizeProvider<Any>(recyclerView),
                5
            ))
        val root = view.findViewById<FrameLayout>(R.id.baseList_root)
        bannerVideoView =
            BannerVideoView(requireContext())
        bannerVideoView.setEnableAudio(true)
        // Index 0 makes the video view the first child of the FrameLayout, so it is drawn beneath
        // the RecyclerView.
        root.addView(bannerVideoView, 0)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val bannerView: BannerVideoView = bannerVideoView

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollIdle()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val bannerView = bannerView
                // Subtracting dy moves the video view against the scroll so it stays over its
                // item. For example, scrolling down 120 pixels moves it from 0 to -120 until
                // onScrollIdle resets it.
                bannerView.translationY = (-dy + bannerView.translationY)
            }
        })
    }
}
