/*
 * Gates navigation to a target route behind login, mobile-binding and VIP requirements, choosing
 * which to enforce from the "flags" extra through hasFlag. onCreate shows a progress dialog and
 * calls navigateNext, which opens the first unmet requirement screen for a result.
 * onActivityResult runs navigateNext again on RESULT_OK for any of the three request codes and
 * finishes otherwise, so the checks repeat until every selected one passes or the user backs out.
 * When none is unmet, it routes to finalPath with the passed bundle and finishes once that route
 * arrives, is lost or is interrupted.
 */
package com.torleren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.module.LiveDetailReporter
import com.torleren.module.UserHolder
import com.torleren.util.ActivityStack
import com.torleren.util.kotlin.ArgumentProperty
import com.torleren.util.kotlin.IntDelegate
import com.torleren.util.kotlin.IntentExtraDelegate
import com.torleren.util.kotlin.hasFlag
import keyword.KeywordCallback

@Route(path = "/common/flagsProcessor")
class ARouterFlagsProcessingActivity : StatisticsActivity(), KeywordCallback {

    /**
     * Reports the page name of the activity just beneath this one in ActivityStack, since this
     * screen only passes the user on.
     */
    override fun getPageName(): String? {
        val lastActivity = ActivityStack.getActivityBelow(this)
        return LiveDetailReporter.pageNameOf(lastActivity)
    }

    private val userHolder: UserHolder by lazy { AppServiceLocator.userHolder }
    private val flagProcessorFlag: Int by IntDelegate("flags")
    /**
     * Defaults to -1 when absent. The final route then gets only FLAG_ACTIVITY_FORWARD_RESULT;
     * otherwise it gets these flags with that one OR-ed in, so the target's result goes back to
     * whoever started this activity.
     */
    private val intentFlag: Int by IntDelegate("intentFlags", -1)
    private val finalPath: String by ArgumentProperty("path")
    private val bundle: Bundle? by IntentExtraDelegate("bundle")
    private var progressDialog: com.torleren.app.ProgressDialog? = null

    private fun navigateNext() {
        val user = userHolder.currentUser
        // The branches are checked in order and each returns right after launching, so only one
        // requirement screen is open at a time; a missing user goes to login first if that flag
        // matches.
        if (flagProcessorFlag.hasFlag(2) && user == null) {
            ARouter.getInstance()
                .build("/user/loginGateway")
                .greenChannel()
                .navigation(
                    this,
                    REQUEST_LOGIN
                )
            return
        } else if (flagProcessorFlag.hasFlag(6) && user?.hasMobile() != true) {
            // `user?.hasMobile() != true` also treats a null user as having no mobile.
            ARouter.getInstance()
                .build("/user/bindMobile")
                .greenChannel()
                .navigation(
                    this,
                    REQUEST_BIND_MOBILE
                )
            return
        } else if (flagProcessorFlag.hasFlag(14) && user?.isVipValid() != true) {
            // A null user likewise counts as having no valid VIP.
            ARouter.getInstance()
                .build("/vip/vipCenter")
                .greenChannel()
                .navigation(
                    this,
                    REQUEST_VIP
                )
            return
        }
        // 最终目的地路由
        ARouter.getInstance()
            .build(finalPath)
            .with(bundle)
            .withFlags(intentFlag)
            .withFlags(if (intentFlag == -1) Intent.FLAG_ACTIVITY_FORWARD_RESULT else intentFlag or Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .navigation(this, -1, object : NavigationCallback {
                // Nothing happens here; the activity stays open until one of the other three
                // callbacks finishes it.
                override fun onFound(postcard: Postcard?) {
                }

                override fun onLost(postcard: Postcard?) {
                    finish()
                }

                override fun onArrival(postcard: Postcard?) {
                    finish()
                }

                override fun onInterrupt(postcard: Postcard?) {
                    finish()
                }
            })
    }

    /**
     * Other request codes are ignored. Any non-OK result for a requirement screen abandons the
     * whole chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOGIN || requestCode == REQUEST_BIND_MOBILE || requestCode == REQUEST_VIP) {
            if (resultCode == Activity.RESULT_OK) {
                navigateNext()
            } else {
                finish()
            }
        }
    }

    /**
     * The dialog is kept in a field so onDestroy can dismiss it, whether or not navigation
     * succeeded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progressDialog = com.torleren.app.ProgressDialog(this)
        progressDialog.setMessage("Waiting...")
        progressDialog.show()
        this.progressDialog = progressDialog
        navigateNext()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * These codes only tell the requirement screens apart on return; all three are handled the
     * same way.
     */
    companion object {
        const val REQUEST_LOGIN = 0
        const val REQUEST_BIND_MOBILE = 1
        const val REQUEST_VIP = 2
    }
}
