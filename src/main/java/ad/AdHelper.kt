/*
 * Shortcuts that pass each call, with the same arguments, straight to AdHandlerRegistry.
 */
package ad

import android.view.View

/**
 * 广告数据的便捷入口，全部转交 [AdHandlerRegistry]。
 */
object AdHelper {
    fun <T> cast(platformAd: Any, clz: Class<T>): T = AdHandlerRegistry.cast(platformAd, clz)

    fun isAd(item: Any?): Boolean = AdHandlerRegistry.isAd(item)

    fun onClick(view: View, ad: Any): Boolean = AdHandlerRegistry.handleClick(view, ad)

    fun onShown(ad: Any) = AdHandlerRegistry.reportShow(ad)
}
