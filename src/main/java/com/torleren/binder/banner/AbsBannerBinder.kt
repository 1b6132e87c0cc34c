/*
 * Drives an image carousel in a list item from a list of entries. For each holder,
 * ViewBindingDelegate keeps the containing Fragment and one auto-play lifecycle observer.
 * Subclasses supply the BGABanner, the page indicator and the controller that builds the banner
 * adapter. On bind, the controller gets the items and rebuilds, and the indicator is refreshed at
 * the current page. While the view is attached, the observer sits on the fragment's view
 * lifecycle, so auto-play starts on resume and stops on pause.
 */
package com.torleren.binder.banner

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
 * Banner的Binder，ViewBinding版
 */
abstract class AbsBannerBinder<Flash, BannerController : BaseBannerBinder<Flash>, V : ViewBinding>(
        viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : ViewBindingItemBinder<List<Flash>, V>(viewBindingInflater) {

    /**
     * 获取父Fragment
     */
    val ViewBindingHolder<List<Flash>, V>.parentFragment: Fragment?
            by ViewBindingDelegate<List<Flash>, V, Fragment?>(R.id.parentFragment, ParentFragmentResolver)

    /**
     * 自定义轮播图
     */
    abstract fun getBannerView(holder: ViewBindingHolder<List<Flash>, V>): BGABanner

    /**
     * 获取轮播指示器
     */
    abstract fun getIndicatorListener(holder: ViewBindingHolder<List<Flash>, V>): BannerIndicatorListener<Flash>


    /**
     * 获取图片轮播控制器
     */
    abstract fun getBannerController(
            holder: ViewBindingHolder<List<Flash>, V>
    ): BannerController

    /**
     * 每个holder使用一个[BannerAutoPlayController]
     */
    val ViewBindingHolder<List<Flash>, V>.bannerAutoPlayController: LifecycleEventObserver
            by ViewBindingDelegate<List<Flash>, V, LifecycleEventObserver>(R.id.bannerAutoPlayController) {

        // The factory receives the holder, so the observer keeps the banner view returned for that
        // same holder.
        BannerAutoPlayController().apply { bannerView = getBannerView(it) }
    }

    @CallSuper
    override fun bindData(holder: ViewBindingHolder<List<Flash>, V>, item: List<Flash>) {

        // Items must be set before setup(), because setup rebuilds the adapter from whatever data
        // the controller holds at that moment.
        getBannerController(holder).run {

            // 首先更新数据。
            setItems(item)
            // 然后重新构建adapter
            setup()
        }


        // No page-change event fires on a rebind, so the indicator is told the banner's current
        // page directly to keep its highlight in step with the new data.
        getIndicatorListener(holder).let {
            // 更新指示器的数据
            it.setData(item)
            // 然后通知指示器改变。
            it.onPageSelected(getBannerView(holder).viewPager.currentItem)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewAttachedToWindow(holder)
        // Nothing is registered if the item view has no containing Fragment or its view lifecycle
        // owner is not yet set. An observer added to an already resumed lifecycle is brought up to
        // the current state, so it receives ON_RESUME and starts auto-play at once.
        holder.parentFragment?.viewLifecycleOwnerLiveData?.value?.lifecycle?.addObserver(holder.bannerAutoPlayController)
    }

    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewDetachedFromWindow(holder)
        // Removal dispatches no event, so auto-play keeps its current state; only later lifecycle
        // changes stop reaching this banner.
        holder.parentFragment?.viewLifecycleOwnerLiveData?.value?.lifecycle?.removeObserver(holder.bannerAutoPlayController)
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<List<Flash>, V>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // 指示器相关的监听器
        getIndicatorListener(holder).init()
        // The indicator is set up once per holder and then registered as the banner's page-change
        // listener, so every later page switch reaches it.
        getBannerView(holder).setOnPageChangeListener(getIndicatorListener(holder))
    }

    /**
     * 自动轮播启动
     */
    class BannerAutoPlayController : LifecycleEventObserver {

        var bannerView: BGABanner? = null

        /**
         * Only ON_RESUME and ON_PAUSE are acted on, and nothing happens while bannerView is null.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                bannerView?.startAutoPlay()
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                bannerView?.stopAutoPlay()
            }
        }

    }

    /**
     * 解析父[Fragment]
     */
    private object ParentFragmentResolver : (ViewBindingHolder<*, *>) -> Fragment? {
        override fun invoke(holder: ViewBindingHolder<*, *>): Fragment? {
            // The search starts from the holder's item view. A null result makes the attach and
            // detach callbacks skip lifecycle registration.
            return holder.itemView.findContainingFragment()
        }
    }
}
