// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;
import java.util.ArrayList;
import java.util.List;

/** A plain web view that keeps the processors and messages given to it; it loads no PPT page. */
public class PolyvPPTWebView extends WebView implements IPolyvPPTView {
    private final List<IPolyvWebMessageProcessor<?>> processors = new ArrayList<>();
    private final List<String[]> sentMessages = new ArrayList<>();

    public PolyvPPTWebView(Context context) { super(context); }

    public PolyvPPTWebView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void addWebProcessor(IPolyvWebMessageProcessor<?> processor) { processors.add(processor); }

    @Override public void setLoadingViewVisible(int visibility) { }

    @Override public void sendWebMessage(String event, String message) { sentMessages.add(new String[]{event, message}); }

    public List<String[]> getSentMessages() { return sentMessages; }
}
