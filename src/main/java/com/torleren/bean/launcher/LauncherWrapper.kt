/*
 * Groups the startup payload parts, reading changeLog from the JSON key changelog through Gson;
 * isLoginTimeout reads the timeout flag.
 */
package com.torleren.bean.launcher

import com.google.gson.annotations.SerializedName
import com.torleren.bean.main.MainNavigationConfig

data class LauncherWrapper(
    /** 启动页 */
    var launch: Launcher? = null,
    /** tabbars动态调整  */
    val tabbar_config: MainNavigationConfig? = null,
    /** 应用内消息通知, 通知消息 */
    var home_notification: HomeNotification? = null,
    /** 更新内容 */
    @SerializedName("changelog")
    var changeLog: ChangeLog? = null,
    /** 是否是登录超时：0:正常, 1:超时未登录 */
    var timeout: Int = 0
) {

    /**
     * Only 1 means timed out; 0 or any other value returns false.
     */
    inline fun isLoginTimeout() = timeout == 1

}
