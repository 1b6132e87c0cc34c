// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.web;

public interface IPolyvWebMessageProcessor<T> {
    void registerJSHandler(T callback);
}
