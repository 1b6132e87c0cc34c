// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the members the app calls only. It loads no ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
