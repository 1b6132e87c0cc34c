/*
 * Narrows the banner binder to IdGetter items with a VideoBannerBinder2 controller. On detach it
 * also asks the controller to prepare videos.
 */
package com.torleren.binder.banner2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter

/**
 * banner抽象基类
 * @param Flash 类型
 * @param V ViewBinding
 * @param viewBindingInflater viewBinding构造器
 */
abstract class IdBannerBinder<Flash : IdGetter, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V,
) : AbsBannerBinder<Flash, VideoBannerBinder2<Flash>, V>(viewBindingInflater) {

    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewDetachedFromWindow(holder)
        // Runs after the base detach has removed the auto-play observer.
        holder.bannerController.prepareVideos()
    }
}
