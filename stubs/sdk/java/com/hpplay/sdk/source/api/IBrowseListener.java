// Stand-in for the LeLink (Hpplay) casting SDK: device search results (resultCode 1 = found).
package com.hpplay.sdk.source.api;

import java.util.List;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
