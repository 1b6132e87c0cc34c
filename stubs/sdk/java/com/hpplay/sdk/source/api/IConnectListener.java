// Stand-in for the LeLink (Hpplay) casting SDK: connection callbacks.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo info, int code);

    void onDisconnect(LelinkServiceInfo info, int errorCode, int type);
}
