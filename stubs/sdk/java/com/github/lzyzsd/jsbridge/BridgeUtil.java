// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no registry serves: the members the app calls, with the bridge protocol (yy:// messages) working.
package com.github.lzyzsd.jsbridge;

/** Protocol constants and the page-side script of the bridge. */
public final class BridgeUtil {
    public static final String YY_OVERRIDE_SCHEMA = "yy://";
    public static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    public static final String YY_FETCH_QUEUE = YY_RETURN_DATA + "_fetchQueue/";
    public static final String EMPTY_STR = "";
    public static final String SPLIT_MARK = "/";
    public static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";
    public static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    public static final String JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();";

    /** Page-side bridge: queues page messages and signals them through a yy:// navigation. */
    public static final String BRIDGE_SCRIPT = "javascript:(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var q=[],h={},cbs={},uid=1,frame=document.createElement('iframe');frame.style.display='none';"
            + "document.documentElement.appendChild(frame);"
            + "function doSend(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();cbs[id]=cb;m.callbackId=id;}"
            + "q.push(m);frame.src='" + YY_OVERRIDE_SCHEMA + "__QUEUE_MESSAGE__/';}"
            + "window.WebViewJavascriptBridge={init:function(d){this._dh=d;},"
            + "send:function(d,cb){doSend({data:d},cb);},"
            + "registerHandler:function(n,f){h[n]=f;},"
            + "callHandler:function(n,d,cb){doSend({handlerName:n,data:d},cb);},"
            + "_fetchQueue:function(){var s=JSON.stringify(q);q=[];frame.src='" + YY_FETCH_QUEUE + "'+encodeURIComponent(s);},"
            + "_handleMessageFromNative:function(j){var m=JSON.parse(j);"
            + "if(m.responseId){var c=cbs[m.responseId];if(c){c(m.responseData);delete cbs[m.responseId];}return;}"
            + "var r=null;if(m.callbackId){var cid=m.callbackId;r=function(d){doSend({responseId:cid,responseData:d});};}"
            + "var f=m.handlerName?h[m.handlerName]:WebViewJavascriptBridge._dh;if(f){f(m.data,r);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private BridgeUtil() {
    }

    /** "yy://return/{function}/{data}" -> data */
    public static String getDataFromReturnUrl(String url) {
        if (url.startsWith(YY_FETCH_QUEUE)) {
            return url.replace(YY_FETCH_QUEUE, EMPTY_STR);
        }
        String temp = url.replace(YY_RETURN_DATA, EMPTY_STR);
        String[] parts = temp.split(SPLIT_MARK, 2);
        return parts.length >= 2 ? parts[1] : null;
    }

    /** "yy://return/{function}/{data}" -> function */
    public static String getFunctionFromReturnUrl(String url) {
        String temp = url.replace(YY_RETURN_DATA, EMPTY_STR);
        String[] parts = temp.split(SPLIT_MARK);
        return parts.length >= 1 ? parts[0] : null;
    }

    public static String parseFunctionName(String jsUrl) {
        return jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
    }
}
