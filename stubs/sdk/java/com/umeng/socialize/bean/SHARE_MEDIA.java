// Stand-in for the Umeng share SDK (not served by any registry): the share platforms, each with the
// board entry that names it.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    QQ("qq", "QQ"),
    QZONE("qzone", "QQ Zone"),
    SINA("sina", "Weibo"),
    WEIXIN("weixin", "WeChat"),
    WEIXIN_CIRCLE("wxcircle", "WeChat Moments"),
    WEIXIN_FAVORITE("wxfavorite", "WeChat Favorites"),
    MORE("more", "More");

    private final String keyword;
    private final String showWord;

    SHARE_MEDIA(String keyword, String showWord) {
        this.keyword = keyword;
        this.showWord = showWord;
    }

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mKeyword = keyword;
        platform.mShowWord = showWord;
        platform.mPlatform = this;
        platform.mIndex = ordinal();
        return platform;
    }
}
