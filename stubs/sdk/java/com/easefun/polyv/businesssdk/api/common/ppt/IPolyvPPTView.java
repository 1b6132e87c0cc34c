// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.ppt;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;

public interface IPolyvPPTView {
    void addWebProcessor(IPolyvWebMessageProcessor<?> processor);

    void setLoadingViewVisible(int visibility);

    void sendWebMessage(String event, String message);
}
