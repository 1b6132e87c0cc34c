/*
 * Supplies the main screen to other modules through the router. It names MainBottomActivity as the
 * target and builds a plain Intent for it. It fetches navigation data through
 * MainV9NavigationModule, asks MainDeepLinkHandler whether an Intent resolves to the main
 * activity, and stores a possibly null config through MainNavigationModule.
 */
package com.torleren.component_main

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.MainNavigation
import com.torleren.bean.main.MainNavigationConfig
import com.torleren.module.MainNavigationModule
import com.torleren.module.MainV9NavigationModule
import com.torleren.ui.main.MainBottomActivity
import com.torleren.ui.main.MainDeepLinkHandler

@Route(path = "/main/iProvider")
class MainProviderImpl : MainNavigation, IProvider {

    override val targetActivityClass: Class<out android.app.Activity>
        get() = MainBottomActivity::class.java

    /**
     * The Intent has no extras or flags, so callers add their own.
     */
    override fun createIntent(context: Context): Intent =
        Intent(context, targetActivityClass)

    /**
     * This is suspending, so it must be called from a coroutine. It finishes when fetchNavigation
     * returns.
     */
    override suspend fun prepare(context: Context) {
        MainV9NavigationModule.fetchNavigation(context)
    }

    override fun canHandle(context: Context, intent: Intent): Boolean {
        return MainDeepLinkHandler.isMainActivityResolved(context, intent)
    }

    override fun applyConfig(context: Context, config: MainNavigationConfig?) {
        MainNavigationModule.saveConfig(context, config)
    }

    override fun init(context: Context?) {
    }
}
