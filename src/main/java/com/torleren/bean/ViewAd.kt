/*
 * Describes an ad that may supply a view, with default methods that move that view into a new
 * parent and detach it when the ad is disliked.
 */
package com.torleren.bean

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

interface ViewAd {
    /**
     * 获取显示广告的View.
     * 返回null表示某些情况下可能没有返回View.
     */
    val adView: View?

    /**
     * 默认实现是移除自身再添加.
     */
    fun addToParent(parent: ViewGroup): View? =
        adView?.also { adView ->
            (adView.parent as? ViewGroup)?.removeView(adView)
            // Removing the view from its old parent first avoids the IllegalStateException that
            // addView throws for a view that already has a parent.
            parent.addView(adView)
        }

    fun show(activity: FragmentActivity, listener: ViewAd.() -> Unit = {})

    fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType?
    fun setDislikeListener(activity: Activity, listener: ViewAd.() -> Unit = {
        // 默认从父布局中移除广告View
        this@ViewAd.adView?.apply {
            (parent as? ViewGroup)?.removeView(this@ViewAd.adView)
        }
    })

    fun setAutoPlayableAdTimeOverListener(listener: ViewAd.() -> Unit): Boolean
}
