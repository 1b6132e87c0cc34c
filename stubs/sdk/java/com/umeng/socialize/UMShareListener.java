// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the app calls only. No share target app is installed here: shares end cancelled, sign-ins fail.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable t);

    void onCancel(SHARE_MEDIA media);
}
