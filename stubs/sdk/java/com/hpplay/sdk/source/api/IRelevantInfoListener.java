// Stand-in for the LeLink (Hpplay) casting SDK: result of sending relevant info to a device.
package com.hpplay.sdk.source.api;

public interface IRelevantInfoListener {
    void onSendRelevantInfoResult(int option, String result);
}
