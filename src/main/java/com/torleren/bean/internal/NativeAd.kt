/*
 * Wraps a platform ad object as a ViewAd that has no view of its own. The show, dislike and
 * autoplay-timeout hooks do nothing, and addToParent keeps the interface default. Callers reach
 * the underlying ad only through castToNativeData.
 */
package com.torleren.bean.internal

import ad.AdHelper
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.torleren.bean.ViewAd

class NativeAd<PlatformAd : Any>(private val adPlatformAdInfo: PlatformAd) : ViewAd {

    override val adView: View?
        get() = null

    /**
     * 将广告转换为原生广告类型。
     * @param clz [PlatformAd] 的实际类型
     * @param NativeType 平台原生广告类型
     */
    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? {
        // Returns whatever AdHelper.cast yields for the wrapped object and the requested class.
        return AdHelper.cast(adPlatformAdInfo, clz)
    }

    override fun show(activity: FragmentActivity, listener: (ViewAd) -> Unit) {
        // nothing
    }

    override fun addToParent(group: ViewGroup): View? {
        return super.addToParent(group)
    }

    override fun setDislikeListener(
        activity: Activity,
        listener: (ViewAd) -> Unit
    ) {
        // nothing
    }

    /**
     * Always false, because no listener is stored.
     */
    override fun setAutoPlayableAdTimeOverListener(listener: (ViewAd) -> Unit): Boolean =
        false
}
