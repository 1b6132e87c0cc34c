// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.ppt;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/** Keeps the app's handler; with no PPT page loaded, no page ever calls it. */
public class PolyvPPTVodProcessor implements IPolyvWebMessageProcessor<PolyvPPTVodProcessor.PolyvVideoPPTCallback> {
    private PolyvVideoPPTCallback callback;

    public PolyvPPTVodProcessor(Object webView) { }

    @Override public void registerJSHandler(PolyvVideoPPTCallback callback) { this.callback = callback; }

    public PolyvVideoPPTCallback getCallback() { return callback; }

    public interface PolyvVideoPPTCallback {
        void callVideoDuration(CallBackFunction callback);
        void pptPrepare();
        void pptPositionChange(boolean flag);
    }
}
