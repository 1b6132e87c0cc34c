/*
 * Reports each opened launcher page to the launch API before the base presenter opens it; the
 * report is sent without waiting for or using its reply, and is sent even when the page cannot
 * open.
 */
package com.torleren.ui.welcome

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.launcher.Launcher
import com.torleren.module.EmptyCallback
import mvp.AwakenContract

class AwakenPresenter(lifecycleOwner: LifecycleOwner, contract: AwakenContract) :
        BaseWelcomePresenter<AwakenContract>(lifecycleOwner, contract) {

    override fun openPage(context: Context, launcher: Launcher): Boolean {
        // 通知后台，页面唤起操作
        AppServiceLocator.launchApi.setLaunchNumber(launcher.id, 2).enqueue(EmptyCallback())
        return super.openPage(context, launcher)
    }
}
