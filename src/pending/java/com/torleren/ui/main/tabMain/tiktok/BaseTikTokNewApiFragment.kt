/*
 * Base list fragment for a vertically paged short-video feed that plays the current item in one
 * shared BannerVideoView. onViewCreated attaches a PagerSnapHelper, a Glide cover preloader and
 * the video view. After that, scroll idle, onResume and the delayed replay after a reload all go
 * through playFirstVisibleItem to playItem. playItem hands the item to TikTokVideoController along
 * with start and end actions. playSession and bannerVideoView are shared across these paths, and
 * the lifecycle callbacks stop playback and record the session position before the view goes away.
 */
package com.torleren.ui.main.tabMain.tiktok

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.appcore.common.action.Action
import com.appcore.common.image.ImageLoader
import com.appcore.common.reflect.GenericTypeResolver
import com.appcore.common.reflect.filterByType
import com.appcore.common.video.BannerVideoTransform
import com.appcore.common.video.TikTokVideoController
import com.appcore.record.PlaySession
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.MediaProvider
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.component_tiktok.R
import com.torleren.component_tiktok.databinding.ItemMainTabMainTiktokBinding
import com.torleren.widget.video.BannerVideoView

/**
 * TikTok基类
 */
abstract class BaseTikTokNewApiFragment<TikTokVideoInfo : BaseTikTokVideoInfo>(private val bannerVideoTransform: BannerVideoTransform<TikTokVideoInfo>) : ContentListNewApiFragment() {
    /**
     * Items offered to the Glide preloader. Entries matching trackingKey are also passed to the
     * video controller when the view is destroyed or the list reloads.
     */
    private val preloadItems = ArrayList<Any>()
    /**
     * Session for the item now playing. It is committed when another item starts or playback ends;
     * stopBannerPlayback only updates its position.
     */
    private var playSession: PlaySession? = null
    lateinit var bannerVideoView: BannerVideoView
    /**
     * Built on first use, so requireContext is only called once the fragment is attached.
     */
    private val playerLazy by lazy { TikTokVideoController(requireContext(), bannerVideoTransform) }
    /**
     * Result of GenericTypeResolver.resolve for type parameter 0 of this base class, resolved
     * against the concrete subclass; filterByType uses it to pick video items out of preloadItems.
     */
    private val trackingKey =
        GenericTypeResolver.resolve(BaseTikTokNewApiFragment::class.java, this::class.java, 0)

    override fun onCreateConfig(config: ContentListNewApiFragment.Config): ContentListNewApiFragment.Config {
        return config.setLoadMoreThreshold(2).setRefreshEnable(false)
    }

    /**
     * 预加载图片所用的数据列表
     */
    fun getPreloadItems2(): List<Any> = preloadItems

    /**
     * Open for subclasses. By default it follows the controller's auto-play setting, which gates
     * playback in onResume and the delayed replay after a reload.
     */
    open fun isPlaybackEnabled() = getVideoController().isAutoPlayEnabled()

    fun getVideoController(): TikTokVideoController<TikTokVideoInfo> = playerLazy

    fun playItem(
        holder: ViewBindingHolder<TikTokVideoInfo, ItemMainTabMainTiktokBinding>,
        fromUserPlay: Boolean
    ) {
        // bannerVideoView and the recycler belong to the view, so nothing is done once it is gone.
        if (view == null) return
        val item = holder.item
        val bannerCoverView = holder.binding.ivCover
        val playButton = holder.binding.ivPlay
        // A holder that is detached or waiting on an adapter update reports a negative
        // bindingAdapterPosition, and such holders are skipped.
        val position = holder.bindingAdapterPosition
        if (position < 0 || item == null) return

        // Saves and commits the previous session's position before a new item can replace it.
        playSession?.apply {
            updatePosition(bannerVideoView.currentPosition)
            commit()
        }
        val startAction = object : Action {
            override fun call() {
                playButton.visibility = View.GONE
                bannerVideoView.keepScreenOn = true
                // Each start opens a new session for this item, beginning at position 0.
                playSession = PlaySession(
                    requireActivity(), item
                ).apply {
                    setStartPosition(0L)
                }
                // Broadcasts the pause intent from the MediaProvider found at the ARouter path, so
                // receivers of that intent pause while this video plays.
                requireContext().sendBroadcast(
                    (ARouter.getInstance().build("/media/iProvider")
                        .navigation() as MediaProvider).createPauseIntent()
                )
            }
        }
        val endAction = object : Action {
            override fun call() {
                playButton.visibility = View.VISIBLE
                // The end callback can arrive after the view is destroyed, so the recycler is only
                // touched while the view exists.
                if (view != null) {
                    // Scrolls to the item after the one that finished. position was captured when
                    // playItem ran, so an adapter change in between shifts the target.
                    requireRecyclerView().smoothScrollToPosition(position + 1)
                }
                bannerVideoView.keepScreenOn = false
                playSession?.apply {
                    updatePosition(bannerVideoView.currentPosition)
                    commit()
                }
            }
        }
        val controller = getVideoController()
        // true selects playByUser and false selects autoPlay; playFirstVisibleItem passes its own
        // flag through here.
        val playStart = if (fromUserPlay) {
            controller.playByUser(bannerVideoView, bannerCoverView, item, startAction, endAction)
        } else {
            controller.autoPlay(bannerVideoView, bannerCoverView, item, startAction, endAction)
        }
        // A false result means nothing started, so the play button is shown again and the screen
        // is allowed to sleep.
        if (!playStart) {
            playButton.visibility = View.VISIBLE
            bannerVideoView.keepScreenOn = false
        }
    }

    fun resumeBannerPlayback() {
        view ?: return
        // Clears the offset accumulated in onScrolled before replaying.
        bannerVideoView.translationY = 0F
        // Stops and resets fully, then restarts the first completely visible item through
        // playByUser.
        stopBannerPlayback()
        bannerVideoView.reset(true)
        playFirstVisibleItem(true)
    }

    fun stopBannerPlayback() {
        if (view != null) {
            bannerVideoView.stopPlayback()
            bannerVideoView.keepScreenOn = false
            // Records the stop position without committing; commits happen in playItem and the end
            // action.
            playSession?.apply {
                updatePosition(bannerVideoView.currentPosition)
            }
        }
        // Runs outside the view check, so the controller is detached even when the view is gone.
        getVideoController().detach(bannerVideoView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the tracked video items before playback stops and the video view is reset.
        getVideoController().releaseItems(preloadItems.filterByType(trackingKey))
        stopBannerPlayback()
        bannerVideoView.reset(true)
    }

    override fun onPause() {
        super.onPause()
        stopBannerPlayback()
    }

    override fun onResume() {
        super.onResume()
        if (isPlaybackEnabled()) {
            playFirstVisibleItem(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            requireRecyclerView().apply {
                // Snaps each fling to a single item, so the first completely visible item is the
                // page on screen.
                PagerSnapHelper().attachToRecyclerView(this)
                addOnScrollListener(
                    RecyclerViewPreloader(this@BaseTikTokNewApiFragment, object :
                        ListPreloader.PreloadModelProvider<Any> {
                        // Ignores the position and returns the full list every time.
                        override fun getPreloadItems(position: Int): List<Any> {
                            return getPreloadItems2()
                        }

                        // Only BaseTikTokVideoInfo items have a cover to load; returning null
                        // leaves other items without a preload.
                        override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*>? {
                            if (item is BaseTikTokVideoInfo) {
                                return ImageLoader.with(this@BaseTikTokNewApiFragment).load(
                                    item.cover
                                )
                            }
                            return null
                        }
                    }, ViewPreloadSizeProvider<Any>(this), 5)
                )
                // The video view is inserted at index 0 of baseList_root, so it is drawn first,
                // beneath the later children.
                view.findViewById<FrameLayout>(R.id.baseList_root).also {
                    bannerVideoView = BannerVideoView(requireContext()).also { v ->
                        it.addView(v, 0)
                    }
                }
                addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    // Captures the view created above so onScrolled can offset it.
                    private val bannerView: BannerVideoView = bannerVideoView

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            // Each scroll that comes to rest restarts playback for the item now
                            // fully in view.
                            RecyclerView.SCROLL_STATE_IDLE -> resumeBannerPlayback()
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Moves the video view along with the content. Two scrolls of dy=30 leave
                        // translationY at -60 until resumeBannerPlayback resets it to 0.
                        bannerView.translationY = -dy + bannerView.translationY
                    }

                })
            }
        }
    }

    override fun onReloadListData() {
        super.onReloadListData()

        // Resets the controller queue with the tracked items, then stops playback and resets the
        // view. Here reset gets false, while every other path passes true.
        TikTokVideoController.resetQueue(
            requireContext(),
            bannerVideoTransform,
            preloadItems.filterByType(trackingKey)
        )
        stopBannerPlayback()
        bannerVideoView.reset(false)
        // The replay waits 800 ms, and the fragment may be disabled, hidden or paused in the
        // meantime, so each condition is checked again when it runs.
        runDelayed(object : Runnable {
            override fun run() {
                if (!isPlaybackEnabled()) return
                if (isVisible && isResumed) {
                    playFirstVisibleItem(true)
                }
            }
        }, 800L)
    }

    private fun playFirstVisibleItem(needIgnoreDownloadFinish: Boolean) {
        view ?: return
        requireRecyclerView().also { recyclerView ->
            (recyclerView.layoutManager as LinearLayoutManager?)?.apply {
                // If no item is fully visible, the first-completely-visible lookup finds no
                // holder, and the cast and item check then skip playback.
                val holder: ViewBindingHolder<TikTokVideoInfo, ItemMainTabMainTiktokBinding>? =
                    recyclerView.findViewHolderForAdapterPosition(
                        findFirstCompletelyVisibleItemPosition()
                    ) as? ViewBindingHolder<TikTokVideoInfo, ItemMainTabMainTiktokBinding>?

                if (holder != null && holder.item is BaseTikTokVideoInfo) {
                    // The flag becomes playItem's fromUserPlay.
                    playItem(holder, needIgnoreDownloadFinish)
                }
            }
        }
    }

}
