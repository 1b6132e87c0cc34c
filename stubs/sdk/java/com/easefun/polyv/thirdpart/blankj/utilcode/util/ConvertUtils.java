// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

public final class ConvertUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
