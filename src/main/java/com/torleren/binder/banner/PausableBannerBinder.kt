package com.torleren.binder.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter

/**
 * 从窗口分离时通知视频控制器的Binder
 */
abstract class PausableBannerBinder<Flash : IdGetter, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : AbsBannerBinder<Flash, BaseBannerBinder<Flash>, V>(viewBindingInflater) {


    /**
     * getBannerController must return a VideoBannerBinder here; prepareVideos() runs after the
     * base class removes the lifecycle observer.
     */
    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewDetachedFromWindow(holder)
        (getBannerController(holder) as VideoBannerBinder).prepareVideos()
    }

}
