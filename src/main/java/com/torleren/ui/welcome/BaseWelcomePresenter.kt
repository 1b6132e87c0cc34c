/*
 * Holds the launcher and ad chosen for a welcome screen and acts on them: counting a view against
 * the launcher's rule, preloading its image and opening its target page.
 */
package com.torleren.ui.welcome

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.ViewAd
import com.torleren.bean.launcher.Launcher
import com.torleren.component_list.R
import com.torleren.module.LauncherCache
import com.torleren.util.ToastUtil
import com.torleren.util.WebSettingUtil
import com.torleren.util.glide.requestManagerFor
import mvp.AwakenContract

open class BaseWelcomePresenter<Contract: AwakenContract>(lifecycleOwner: LifecycleOwner, contract: Contract) : BasePresenter<Contract>(lifecycleOwner, contract) {

    /** 当前选择的启动页 */
    open var launcher: Launcher? = null

    /** 当前选中的广告 */
    var ad: ViewAd? = null

    open fun launch(context: Context, launcher: Launcher) {
        LauncherCache.decrementSeeRule(context, launcher)
    }

    /**
     * 加载启动页图片
     * @param width 目标宽度
     * @param height 目标高度
     */
    fun loadLaunchImage(context: Context, width: Int, height: Int) {
        // Does nothing when no launcher or image is set; preload only warms the cache at the given
        // size.
        launcher?.launch_img?.let {
            requestManagerFor(context)
                .load(it)
                .preload(width, height)
        }
    }

    /**
     * 打开跳转页
     *
     * 能够打开跳转页时返回 true。
     *
     */
    open fun openPage(context: Context, launcher: Launcher): Boolean {

        val page = launcher.page
        if (page.isNullOrEmpty() || "torleren://show" == page) return false

        val intent = WebSettingUtil.createIntent(context, null, null, page)
        if (intent == null) return false

        // A failed start shows a toast but still reports true, since an intent was found.
        try {
            context.startActivity((intent))
        } catch (e: Exception) {
            ToastUtil.show(context, R.string.toast_intentUri_unSupported)
        }

        return true
    }
}
