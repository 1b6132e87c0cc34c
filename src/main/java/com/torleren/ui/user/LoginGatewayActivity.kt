/*
 * Sends the user to a login flow, trying one-key verification first on channel devices and
 * otherwise forwarding to the regular "/user/loginImpl" screen. awaitLoginResult turns the
 * callback-based onLogin into a suspend call, and onCreate maps the returned status to an outcome.
 * Each forward to the regular screen uses FLAG_ACTIVITY_FORWARD_RESULT, so that screen's result
 * goes to whoever started this gateway, and the gateway finishes once navigation arrives.
 */
package com.torleren.ui.user

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.retrofitUtil.awaitResult
import com.torleren.util.ActivityUtils
import com.torleren.util.flavors.general.OneKeyVerifyChannelFlavorFeatures
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@Route(path = "/user/loginGateway")
class LoginGatewayActivity : StatisticsActivity() {


    /**
     * Suspends until onLogin's callback fires; the callback may hand over a request, which is
     * awaited in lifecycleScope, and a null one yields NetResult(0).
     */
    private suspend fun awaitLoginResult(): NetResult<User> =
        suspendCancellableCoroutine { continuation ->
            OneKeyVerifyChannelFlavorFeatures.onLogin(this, this, {
                // After cancellation nothing is awaited or resumed, so a destroyed activity's
                // coroutine is not resumed.
                if (!continuation.isCancelled) {
                    lifecycleScope.launch {
                        val result = it?.awaitResult() ?: NetResult(0)
                        continuation.resume(result)
                    }
                }
            })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The regular login page is used directly when this is not a channel device or the
        // "norEvent_PolicyDeclare" flag is set.
        if (!OneKeyVerifyChannelFlavorFeatures.isChannelDevice
            || ActivityUtils.isFlagSet(this, "norEvent_PolicyDeclare")
        ) {
            // Request code -1 means this activity expects no result itself; the forward flag
            // passes the login screen's result on to the original caller.
            ARouter.getInstance().build("/user/loginImpl").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                .navigation(this, -1, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) = Unit

                    override fun onLost(postcard: Postcard?) = Unit

                    override fun onArrival(postcard: Postcard?) {
                        // Finishing on arrival removes the gateway from the back stack once the
                        // login screen has opened.
                        this@LoginGatewayActivity.finish()
                    }

                    override fun onInterrupt(postcard: Postcard?) = Unit

                })
            // Returning here keeps the one-key flow from also starting.
            return
        }
        lifecycleScope.launch {
            val result = awaitLoginResult()
            // Status 1 is success, 2 and 3 fall back to the regular login screen, and anything
            // else closes the gateway; for example, a null request gives status 0 and just
            // finishes.
            when (result.status) {
                1 -> {
                    setResult(RESULT_OK)
                    finish()
                }

                2, 3 -> {
                    ARouter.getInstance().build("/user/loginImpl").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        .navigation(
                            this@LoginGatewayActivity,
                            -1,
                            object : NavigationCallback {
                                override fun onFound(postcard: Postcard?) = Unit

                                override fun onLost(postcard: Postcard?) = Unit

                                override fun onArrival(postcard: Postcard?) {
                                    this@LoginGatewayActivity.finish()
                                }

                                override fun onInterrupt(postcard: Postcard?) = Unit

                            }
                        )
                }

                else -> {
                    //其他状态关闭即可
                    finish()
                }
            }
        }
    }

}
