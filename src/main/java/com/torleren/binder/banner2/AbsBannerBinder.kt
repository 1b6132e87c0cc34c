/*
 * Binds a list of items into one banner row of a list, while subclasses supply the row's
 * BGABanner, its controller and an indicator listener through holder extension properties. When a
 * holder is created, the indicator is initialised and set as the banner's page-change listener.
 * Each bind passes the list to the controller and runs setup, then gives the list to the indicator
 * and syncs it to the current page. While the row is attached, an observer on the containing
 * fragment's view lifecycle starts auto-play on resume and stops it on pause.
 */
package com.torleren.binder.banner2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.component_list.R
import com.torleren.util.kotlin.ViewBindingDelegate
import com.torleren.util.kotlin.findContainingFragment
import cn.bingoogolapple.bgabanner.BGABanner

/**
 * 抽象banner绑定器
 * @param Flash 类型
 * @param BannerController BannerController 类型
 * @param V ViewBinding
 * @param viewBindingInflater viewBinding构造器
 */
abstract class AbsBannerBinder<Flash, BannerController : BaseBannerBinder2<Flash>, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V,
) : ViewBindingItemBinder<List<Flash>, V>(viewBindingInflater) {

    /**
     * 随生命周期控制Banner自动播放的[LifecycleEventObserver]
     */
    class BannerAutoPlayController : LifecycleEventObserver {

        /**
         * Null means lifecycle events do nothing; the holder delegate sets it when it creates the
         * observer.
         */
        var banner: BGABanner? = null

        /**
         * Only resume and pause act. Any other event, ON_DESTROY included, leaves the banner as it
         * is.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    banner?.startAutoPlay()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    banner?.stopAutoPlay()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 获取banner
     */
    abstract val ViewBindingHolder<List<Flash>, V>.vpBanner: BGABanner

    /**
     * 获取BannerController
     */
    abstract val ViewBindingHolder<List<Flash>, V>.bannerController: BannerController

    /**
     * 获取横幅指示器监听器
     */
    abstract val ViewBindingHolder<List<Flash>, V>.indicatorAnim: BannerIndicatorListener<Flash>

    /**
     * 条目所在的Fragment
     */
    val ViewBindingHolder<List<Flash>, V>.parentFragment: Fragment? by ViewBindingDelegate(R.id.parentFragment) { holder: ViewBindingHolder<List<Flash>, V> ->
        holder.itemView.findContainingFragment()
    }

    /**
     * 自动播放banner的控制器
     */
    private val ViewBindingHolder<List<Flash>, V>.bannerAutoPlayController: LifecycleEventObserver by ViewBindingDelegate(R.id.bannerAutoPlayController) { holder: ViewBindingHolder<List<Flash>, V> ->
        BannerAutoPlayController().apply {
            // Ties this observer to the banner of the holder it was created for, so one row's
            // events never drive another row's banner.
            banner = holder.vpBanner
        }
    }

    /**
     * Subclasses that override this must call it, or the controller and indicator keep the
     * previous list.
     */
    @CallSuper
    override fun bindData(holder: ViewBindingHolder<List<Flash>, V>, data: List<Flash>) {
        holder.run {
            bannerController.run {
                // 更新Banner
                this.setItems(data)
                // Runs after setItems so setup works on the new list.
                this.setup()
            }

            // 绑定指示器
            indicatorAnim.run {
                // The indicator gets the new list first so the page index below refers to it; if
                // the pager is on page 2 after a rebind, page 2 is highlighted.
                setData(data)
                // 同步选中
                onPageSelected(vpBanner.viewPager.currentItem)
            }
        }
    }

    /**
     * Nothing is observed if the row has no containing fragment or the fragment has no view
     * lifecycle owner yet, so auto-play is not started here. An observer added to a lifecycle that
     * is already resumed is sent the events up to ON_RESUME, so playback starts right away.
     */
    override fun onViewAttachedToWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewAttachedToWindow(holder)
        holder.parentFragment?.viewLifecycleOwnerLiveData?.value?.lifecycle?.addObserver(holder.bannerAutoPlayController)
    }

    /**
     * Removing on detach stops an off-screen banner from getting resume and pause events. It also
     * stops the fragment view lifecycle from keeping the holder reachable.
     */
    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewDetachedFromWindow(holder)
        // The lifecycle is looked up again here, so nothing is removed if the fragment has no view
        // at detach time.
        holder.parentFragment?.viewLifecycleOwnerLiveData?.value?.lifecycle?.removeObserver(holder.bannerAutoPlayController)
    }

    override fun onHolderCreated(holder: ViewBindingHolder<List<Flash>, V>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        // holder创建时初始化指示器
        holder.indicatorAnim.init()

        // Keeps the indicator in step with swipes and auto-play; bindData only syncs the page that
        // is showing when the row is bound.
        holder.vpBanner.setOnPageChangeListener(holder.indicatorAnim)
    }
}
