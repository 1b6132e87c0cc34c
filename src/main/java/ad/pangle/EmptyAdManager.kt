/*
 * No-op TTAdManager whose createAdNative always returns the shared EmptyAdNative, so any ad load
 * started through it fails at once instead of fetching anything. Version getters return empty
 * strings, bidding tokens and extras return null, boolean checks return false, and theme status is
 * always 0. Setters, register and the permission request have empty bodies.
 */
package ad.pangle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener

object EmptyAdManager : TTAdManager {
    /**
     * Ignores the context and returns the same singleton every time, so all callers share one
     * EmptyAdNative.
     */
    override fun createAdNative(context: Context?): TTAdNative {
        return EmptyAdNative
    }

    override fun getPluginVersion(): String {
        return ""
    }

    override fun onlyVerityPlayable(url: String?, page: Int, category: String?, action: String?, payload: String?): Boolean {
        return false
    }

    override fun tryShowInstallDialogWhenExit(activity: Activity?, listener: ExitInstallListener?): Boolean {
        return false
    }

    override fun getSDKVersion(): String {
        return ""
    }

    override fun getBiddingToken(adSlot: AdSlot?, isMain: Boolean, bidder: Int): String? {
        return null
    }

    override fun getBiddingToken(adSlot: AdSlot?): String? {
        return null
    }

    /**
     * Nothing is stored, so getThemeStatus still returns 0 after any call here.
     */
    override fun setThemeStatus(themeStatus: Int) {

    }

    override fun getThemeStatus(): Int {
        return 0
    }

    override fun <T : Any?> getExtra(t: Class<T>?, extra: Bundle?): T? {
        return null
    }

    override fun register(t: Any?) {

    }

    override fun unregister(t: Any?) {

    }

    override fun requestPermissionIfNecessary(context: Context?) {

    }
}
