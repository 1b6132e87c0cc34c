// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.ppt;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;

/** Keeps the app's handler; with no PPT page loaded, no page ever calls it. */
public class PolyvCloudClassPPTProcessor implements IPolyvWebMessageProcessor<PolyvCloudClassPPTProcessor.CloudClassJSCallback> {
    private CloudClassJSCallback callback;

    public PolyvCloudClassPPTProcessor(Object webView) { }

    @Override public void registerJSHandler(CloudClassJSCallback callback) { this.callback = callback; }

    public CloudClassJSCallback getCallback() { return callback; }

    public interface CloudClassJSCallback {
        void backTopActivity();
        void reloadVideo();
        void brushPPT(String message);
        void screenBSSwitch(boolean screenBS);
        void startOrPause(boolean start);
        void screenPLSwitch(boolean screenPL);
    }
}
