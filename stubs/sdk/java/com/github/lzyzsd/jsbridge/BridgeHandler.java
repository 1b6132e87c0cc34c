// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no registry serves: the members the app calls, with the bridge protocol (yy:// messages) working.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
