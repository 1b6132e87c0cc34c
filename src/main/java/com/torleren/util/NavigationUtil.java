/*
 * Opens a page URL full screen in the titleless web view route through ARouter, passing page,
 * title and cover as the string extras url, title and cover.
 */
package com.torleren.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 跳转工具：竖屏直播是一个H5页面，在无标题栏的网页中全屏打开。
 */
public class NavigationUtil {

    public static void openPortraitLive(Context context, String title, String cover, String page) {
        ARouter.getInstance().build("/view/webViewWithoutTitleBar")
                .withString("url", page)
                .withString("title", title)
                .withString("cover", cover)
                .navigation(context);
    }
}
