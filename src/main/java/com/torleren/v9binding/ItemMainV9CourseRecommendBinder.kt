/*
 * Drives a rounded course-recommendation card in a RecyclerView that plays the item's course video
 * in place, with a cover and play button shown while it loads. Click handlers and corner clipping
 * are set once per holder, while binding only fills the cover and the two hint texts. Each holder
 * carries its own scroll listener and fragment-lifecycle observer, built through
 * ViewBindingDelegate under their ids. Attaching registers both and starts loading through
 * downloadHelper, and detaching removes them and pauses. Subclasses supply what the "more" action
 * does.
 */
package com.torleren.v9binding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9CourseRecommendBinding
import com.torleren.util.kotlin.ViewBindingDelegate
import com.torleren.util.kotlin.findContainingFragment
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 推荐课程 （V9）
 */
abstract class ItemMainV9CourseRecommendBinder(
    context: Context
) : ClickableViewBindingBinder<MainSectionBean, ItemMainV9CourseRecommendBinding>(ItemMainV9CourseRecommendBinding::inflate) {

    /**
     * 课程视频播放
     */
    private val downloadHelper = BannerVideoController<MainSectionBean>(
        context,
        PlayUrlTransform.COURSE
    )

    /**
     * Starts the video only when the list comes to rest and pauses it while dragging or settling.
     * It is added to the parent RecyclerView on attach and removed on detach, so the delegate must
     * hand back the same instance both times or removal misses it.
     */
    private val ViewBindingHolder<MainSectionBean, ItemMainV9CourseRecommendBinding>.scrollListener: RecyclerView.OnScrollListener by ViewBindingDelegate(R.id.scrollListener) {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    it.binding.vPlayer.start()
                } else {
                    it.binding.vPlayer.pause()
                }
            }
        }
    }

    /**
     * Follows the containing fragment: ON_RESUME starts the video, ON_PAUSE or ON_STOP pauses it,
     * and every other event is ignored.
     */
    private val ViewBindingHolder<MainSectionBean, ItemMainV9CourseRecommendBinding>.parentFragmentLifecycleObserver: LifecycleEventObserver by ViewBindingDelegate(R.id.parentFragmentLifecycleObserver) {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                it.binding.vPlayer.start()
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
                it.binding.vPlayer.pause()
            }
        }
    }

    /**
     * 更多操作
     */
    abstract fun onMoreClick()

    /**
     * Listeners are set once per holder rather than per bind and read holder.item only when
     * clicked, so they act on whatever item is bound at that moment.
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<MainSectionBean, ItemMainV9CourseRecommendBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        with(holder.binding) {
            // 更多
            tvVipFree.setOnClickListener {
                onMoreClick()
            }

            // 处理圆角
            root.apply {
                clipToOutline = true
                // The 10dp radius is turned into pixels for the device, and clipToOutline above is
                // what makes the outline actually clip the card's children.
                outlineProvider = RoundOutlineProvider(DensityUtils.dp2px(holder.context, 10f).toFloat())
            }

            // 视频播放
            vPlayer.apply {
                // Tapping the player toggles between pause and play.
                setOnClickListener {
                    if (isPlaying) {
                        pause()
                    } else start()
                }

                // The play button reloads the bound item's video and does nothing if no item is
                // bound. The first callback runs when the video is ready and hides the cover and
                // button. The second runs while loading, shows them again and disables the player
                // so taps cannot toggle it.
                ivPlaying.setOnClickListener { v ->
                    val bean = holder.item ?: return@setOnClickListener
                    downloadHelper.playWithFallback(vPlayer, ivCover, bean, {
                        // 准备完毕
                        vPlayer.isEnabled = true
                        ivCover.visibility = View.INVISIBLE
                        ivPlaying.visibility = View.GONE
                    }, {
                        // 加载中
                        vPlayer.isEnabled = false
                        ivCover.visibility = View.VISIBLE
                        ivPlaying.visibility = View.VISIBLE
                    })
                }
            }
        }
    }

    override fun bindViewBinding(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9CourseRecommendBinding>,
        binding: ItemMainV9CourseRecommendBinding,
        bean: MainSectionBean
    ) {
        super.bindViewBinding(holder, binding, bean)
        binding.ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
        binding.tvVipFreeHint.text = bean.up_decorate_word
        binding.tvVipHint.text = bean.down_decorate_word
    }

    override fun onViewAttachedToWindow(holder: ViewBindingHolder<MainSectionBean, ItemMainV9CourseRecommendBinding>) {
        super.onViewAttachedToWindow(holder)
        // If no containing fragment is found, no lifecycle observer is added, and only the scroll
        // listener controls playback.
        holder.itemView.findContainingFragment()?.lifecycle?.addObserver(holder.parentFragmentLifecycleObserver)
        // 加载视频
        val bean = holder.item ?: return
        with(holder.binding) {
            // The player stays disabled until the ready callback enables it, so taps during
            // loading do not toggle an unprepared player.
            vPlayer.isEnabled = false
            downloadHelper.playWithFallback(vPlayer, ivCover, bean, {
                // 准备完毕
                vPlayer.isEnabled = true
                ivCover.visibility = View.INVISIBLE
                ivPlaying.visibility = View.GONE
            }, {
                // 加载中
                vPlayer.isEnabled = false
                ivCover.visibility = View.VISIBLE
                ivPlaying.visibility = View.VISIBLE
            })
        }
        ((holder.itemView.parent as? RecyclerView))?.addOnScrollListener(holder.scrollListener)
    }

    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<MainSectionBean, ItemMainV9CourseRecommendBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Undoes each step of attach and pauses, so a detached card does not keep playing its
        // video.
        holder.itemView.findContainingFragment()?.lifecycle?.removeObserver(holder.parentFragmentLifecycleObserver)
        holder.binding.vPlayer.pause()
        ((holder.itemView.parent as? RecyclerView))?.removeOnScrollListener(holder.scrollListener)
    }
}
