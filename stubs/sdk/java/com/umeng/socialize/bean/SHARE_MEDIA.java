// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the app calls only. No share target app is installed here: shares end cancelled, sign-ins fail.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, MORE;

    /** The share-board entry of this platform; its words are the platform's own name. */
    public com.umeng.socialize.shareboard.SnsPlatform toSnsPlatform() {
        com.umeng.socialize.shareboard.SnsPlatform platform = new com.umeng.socialize.shareboard.SnsPlatform();
        platform.mKeyword = name().toLowerCase(java.util.Locale.ROOT);
        platform.mShowWord = name();
        platform.mIndex = ordinal();
        platform.mPlatform = this;
        return platform;
    }
}
