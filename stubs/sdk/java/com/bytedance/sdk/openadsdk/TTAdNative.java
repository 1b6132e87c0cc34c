// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the members the app calls only. It loads no ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    void loadFeedAd(AdSlot slot, FeedAdListener listener);

    void loadStream(AdSlot slot, FeedAdListener listener);

    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);

    void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener);

    void loadNativeAd(AdSlot slot, NativeAdListener listener);

    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener);

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout);

    void loadSplashAd(AdSlot slot, SplashAdListener listener);

    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout);

    void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadInteractionAd(AdSlot slot, InteractionAdListener listener);

    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadBannerAd(AdSlot slot, BannerAdListener listener);

    /** Failure callback that every load listener has. */
    interface ErrorListener {
        void onError(int code, String message);
    }

    /**
     * This listener and the others up to BannerAdListener declare only onError here, while each of
     * the SDK's versions also has a load callback that hands over the loaded ads.
     */
    interface FeedAdListener extends ErrorListener {
    }

    interface FullScreenVideoAdListener extends ErrorListener {
    }

    interface DrawFeedAdListener extends ErrorListener {
    }

    interface NativeAdListener extends ErrorListener {
    }

    interface RewardVideoAdListener extends ErrorListener {
    }

    interface SplashAdListener extends ErrorListener {
    }

    interface InteractionAdListener extends ErrorListener {
    }

    interface BannerAdListener extends ErrorListener {
    }

    interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
