// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the members the app calls only. It loads no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The SDK is not present: init reports failure, so the app falls back to its own empty ad manager. */
public final class TTAdSdk {
    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) {
            callback.fail(4000, "Pangle SDK not present");
        }
    }

    public static TTAdManager getAdManager() {
        return null;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
