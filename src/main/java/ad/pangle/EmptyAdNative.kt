/*
 * Answers every TTAdNative load request with an immediate failure. Each method ignores the slot
 * and calls the listener's error hook with code -1 and a null message, so no ad object is ever
 * delivered. The callback runs synchronously on the caller's thread before the load call returns,
 * once per request. A caller waiting for a result therefore always gets a reply, and it is always
 * an error.
 */
package ad.pangle

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.TTAdNative

object EmptyAdNative : TTAdNative {
    override fun loadFeedAd(slot: AdSlot?, callback: TTAdNative.FeedAdListener) {
        callback.onError(-1, null)
    }

    override fun loadStream(slot: AdSlot?, callback: TTAdNative.FeedAdListener) {
        callback.onError(-1, null)
    }

    override fun loadFullScreenVideoAd(slot: AdSlot?, callback: TTAdNative.FullScreenVideoAdListener) {
        callback.onError(-1, null)
    }

    override fun loadDrawFeedAd(slot: AdSlot?, callback: TTAdNative.DrawFeedAdListener) {
        callback.onError(-1, null)
    }

    override fun loadNativeAd(slot: AdSlot?, callback: TTAdNative.NativeAdListener) {
        callback.onError(-1, null)
    }

    override fun loadNativeExpressAd(slot: AdSlot?, callback: TTAdNative.NativeExpressAdListener) {
        callback.onError(-1, null)
    }

    /**
     * Express draw feed, interaction express and banner express all use NativeExpressAdListener,
     * so they fail through the same onError path.
     */
    override fun loadExpressDrawFeedAd(slot: AdSlot?, callback: TTAdNative.NativeExpressAdListener) {
        callback.onError(-1, null)
    }

    override fun loadRewardVideoAd(slot: AdSlot?, callback: TTAdNative.RewardVideoAdListener) {
        callback.onError(-1, null)
    }

    /**
     * The CSJ splash listener reports failure through onSplashLoadFail, which takes a CSJAdError,
     * so the same -1 code and null message are wrapped in one. The timeout is ignored because
     * nothing is awaited.
     */
    override fun loadSplashAd(slot: AdSlot?, callback: TTAdNative.CSJSplashAdListener, timeout: Int) {
        callback.onSplashLoadFail(CSJAdError(-1, null))
    }

    override fun loadSplashAd(slot: AdSlot?, callback: TTAdNative.SplashAdListener) {
        callback.onError(-1, null)
    }

    /**
     * The timeout is ignored here too; this fails at once, like the overload without it.
     */
    override fun loadSplashAd(slot: AdSlot?, callback: TTAdNative.SplashAdListener, timeout: Int) {
        callback.onError(-1, null)
    }

    override fun loadInteractionExpressAd(slot: AdSlot?, callback: TTAdNative.NativeExpressAdListener) {
        callback.onError(-1, null)
    }

    override fun loadInteractionAd(slot: AdSlot?, callback: TTAdNative.InteractionAdListener) {
        callback.onError(-1, null)
    }

    override fun loadBannerExpressAd(slot: AdSlot?, callback: TTAdNative.NativeExpressAdListener) {
        callback.onError(-1, null)
    }

    override fun loadBannerAd(slot: AdSlot?, callback: TTAdNative.BannerAdListener) {
        callback.onError(-1, null)
    }
}
