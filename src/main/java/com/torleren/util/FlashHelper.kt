/*
 * Handles a tap on a launch flash item by reporting the click without waiting for the reply, then
 * opening its page with its title and image URL.
 */
package com.torleren.util

import android.content.Context
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.Flash
import com.torleren.module.EmptyCallback

object FlashHelper {

    fun openFlash(context: Context, flash: Flash) {
        //阅读量统计
        AppServiceLocator.launchApi.clickLaunchAd(flash.id.toString(), 1).enqueue(EmptyCallback())
        //在线页面跳转
        WebSettingUtil.jumpToPage(context, flash.title, flash.imge_url, flash.page)
    }

}
