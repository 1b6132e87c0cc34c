/*
 * Binds a list item that shows one banner built from a List<IdGetter>. Each holder keeps its own
 * controller, indicator and lifecycle observer. Holder creation sets auto-play once and wires the
 * indicator to the pager's page changes. Each bindData gives the same list to the controller and
 * the indicator, then re-syncs the indicator with the pager's current page. Attach adds the
 * observer to the lifecycle found for the item view, so the controller is shown on resume and
 * hidden on pause. Detach removes the observer and hides the banner. Subclasses supply the
 * indicator and handle flash updates and closed ads.
 */
package com.torleren.binder.banner

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_list.R
import com.torleren.util.kotlin.ViewBindingDelegate
import com.torleren.util.kotlin.findContainingFragment

/**
 * List item of a banner of flashes and ads ([BannerAdBinder] drives each holder's banner).
 * [gridSpan] is the title mode handed to the controller; with [autoPlay] the banner turns by
 * itself while the page that holds it is resumed.
 */
abstract class BannerAdItemBinder(
    protected val activity: Activity,
    private val gridSpan: Int,
    private val autoPlay: Boolean,
) : ViewBindingItemBinder<List<IdGetter>, IncludeCommonBannerBinding>(
    { inflater, parent, attach -> IncludeCommonBannerBinding.inflate(inflater, parent, attach) }
) {

    /** 横幅指示器 */
    abstract val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<IdGetter>

    /** 每个holder的横幅控制器 */
    open val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.bannerController: VideoBannerBinder<IdGetter>
            by ViewBindingDelegate(R.id.bannerController) { holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> ->
                BannerAdBinder(
                    activity, holder.itemView, holder.binding.vpBanner, holder.binding.flVideo, holder.binding.vvBannerVideo,
                    gridSpan, { _, flash -> onFlashUpdate(flash) }, { ad -> onRemoveAd(holder, ad) }
                )
            }

    /** 横幅随所在页面的可见状态播放、暂停 */
    private val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.lifecycleObserver: LifecycleEventObserver
            by ViewBindingDelegate(R.id.parentFragmentLifecycleObserver) { holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> ->
                LifecycleEventObserver { _, event ->
                    when (event) {
                        // Only resume and pause reach the controller. Every other event, including
                        // ON_STOP and ON_DESTROY, falls into the empty branch, so the banner keeps
                        // the state the last pause left.
                        Lifecycle.Event.ON_RESUME -> holder.bannerController.updateVisibility(true)
                        Lifecycle.Event.ON_PAUSE -> holder.bannerController.updateVisibility(false)
                        else -> {}
                    }
                }
            }

    /** 点击了非广告的条目 */
    abstract fun onFlashUpdate(flash: Flash)

    /** 广告被关闭：从数据中移除[ad] */
    abstract fun onRemoveAd(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd)

    // This runs once per holder, so auto-play and the page listener are set here and not again on
    // each rebind.
    override fun onHolderCreated(holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        holder.binding.vpBanner.setAutoPlayAble(autoPlay)
        // The indicator is initialized before it is registered as the page listener, so no page
        // callback reaches it before show has run.
        holder.indicatorAnim.init()
        // The banner reports page changes with the item's own position.
        holder.binding.vpBanner.setOnPageChangeListener(holder.indicatorAnim)
    }

    // This runs on every rebind of a possibly recycled holder. The controller receives the list
    // before setup runs, and the indicator gets the same list before it is told the pager's
    // current page.
    override fun bindData(holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>, item: List<IdGetter>) {
        super.bindData(holder, item)
        holder.bannerController.run {
            setItems(item)
            setup()
        }
        holder.indicatorAnim.run {
            setData(item)
            // This syncs the indicator with the page the pager already shows. For example, a
            // recycled holder whose pager sits on item 2 highlights 2 at once, without waiting for
            // the next swipe.
            onPageSelected(holder.binding.vpBanner.currentItem)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>) {
        super.onViewAttachedToWindow(holder)
        // Lifecycle.addObserver replays events up to the owner's current state. If the page is
        // already resumed, ON_RESUME arrives at once and calls updateVisibility(true). If no owner
        // is found, nothing is registered.
        lifecycleOwner(holder)?.lifecycle?.addObserver(holder.lifecycleObserver)
    }

    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>) {
        super.onViewDetachedFromWindow(holder)
        // The same per-holder observer instance that attach added is removed here, so a recycled
        // holder leaves no observer behind on the page.
        lifecycleOwner(holder)?.lifecycle?.removeObserver(holder.lifecycleObserver)
        // Removing an observer delivers no ON_PAUSE, so the banner is hidden explicitly.
        holder.bannerController.updateVisibility(false)
    }

    // The fragment containing the item view is preferred, then the activity if it is a
    // LifecycleOwner. The result is null when neither applies, and attach and detach then skip the
    // observer.
    private fun lifecycleOwner(holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>): LifecycleOwner? =
        holder.itemView.findContainingFragment() ?: (activity as? LifecycleOwner)
}
