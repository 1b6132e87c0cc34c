// Stand-in for the LeLink (Hpplay) casting SDK: SDK bind result.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
