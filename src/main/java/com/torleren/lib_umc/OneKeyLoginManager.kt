/*
 * Drives a one-tap phone-number login through UMVerifyHelper and turns its listener callbacks into
 * suspend results. Construction installs a default listener that only logs. checkEnvironment and
 * oneKeyLogin each swap in a one-shot listener bound to their continuation, then put the default
 * back on finish or cancellation. Only one of these flows should run at a time, because they share
 * the helper's single listener slot. oneKeyLogin also styles the login page from resources and
 * UmengVerifyConfig before requesting the token, and a callback registered on the Application
 * retitles the SDK's agreement web page once it loads.
 */
package com.torleren.lib_umc

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mobile.auth.gatewayauth.ExceptionProcessor
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthUIConfig
import com.torleren.R
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.packageInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * umengOneKeyVerify is the SDK info string given to setAuthSDKInfo. config supplies the privacy
 * links and checkbox drawables used by oneKeyLogin.
 */
class OneKeyLoginManager(context: Context, umengOneKeyVerify: String, private val config: UmengVerifyConfig) {

    /**
     * 令牌结果回调
     */
    private val tokenListener: UMTokenResultListener = object : UMTokenResultListener {
        // Default listener: it logs each result and parses it only so a parse failure gets logged;
        // no caller is notified.
        override fun onTokenFailed(json: String) {
            LogDispatcher.error(LOG_TAG, "onTokenFailed:$json")
            try {
                UMTokenRet.fromJson(json)
            } catch (e: Exception) {
                LogDispatcher.error(LOG_TAG, "onTokenFailed: ", e)
            }
        }

        override fun onTokenSuccess(json: String) {
            LogDispatcher.info(LOG_TAG, "onTokenSuccess: " + json)
            try {
                UMTokenRet.fromJson(json)
            } catch (e: Exception) {
                LogDispatcher.error(LOG_TAG, "onTokenSuccess: ", e)
            }
        }
    }

    /**
     * One helper is shared by every flow, and its single auth listener slot is what each suspend
     * function swaps in and out.
     */
    private val helper: UMVerifyHelper = UMVerifyHelper.getInstance(context, tokenListener)

    init {
        helper.setAuthListener(tokenListener)
        helper.setLoggerEnable(false)
        helper.setAuthSDKInfo(umengOneKeyVerify)

        //添加自定义活动监听，用于修正协议页标题
        val application = context.applicationContext
        // Registration happens only when the application context is an Application, and each
        // constructed manager adds its own callbacks object.
        if (application is Application) {
            application.registerActivityLifecycleCallbacks(AuthWebActivityCallbacks())
        }
    }

    companion object {
        const val LOG_TAG: String = "KW_UmengVerify"
        /**
         * These are the first element of the Triple returned by oneKeyLogin.
         */
        const val RESULT_CANCEL = 0
        const val RESULT_SUCCESS = 1
        const val RESULT_LOGIN_FALLBACK = 2
        const val RESULT_OTHER_LOGIN = 3
    }

    fun quitLoginPage() {
        helper.quitLoginPage()
    }

    /**
     * Wraps a callback in a CallbackTokenListener without installing it on any helper.
     */
    fun createTokenListener(callback: (json: String, ret: UMTokenRet?) -> Unit): UMTokenResultListener {
        return CallbackTokenListener(callback)
    }

    /**
     * Returns the icon resource id from the app's ApplicationInfo, which oneKeyLogin uses as the
     * login page logo.
     */
    fun getAppIconResId(context: Context): Int {
        return context.packageInfo.applicationInfo.icon
    }

    /**
     * Suspends until the helper reports the environment check, returning true only when the parsed
     * code is the string 600024. A parse failure leaves the code null and yields false.
     */
    suspend fun checkEnvironment(): Boolean = suspendCancellableCoroutine { cont ->
        val tokenListener: UMTokenResultListener = object : UMTokenResultListener {
            override fun onTokenFailed(json: String) {
                LogDispatcher.error(LOG_TAG, "onTokenFailed:$json")
                var tokenRet: UMTokenRet? = null
                try {
                    tokenRet = UMTokenRet.fromJson(json)
                } catch (e: Exception) {
                    LogDispatcher.error(LOG_TAG, "onTokenFailed: ", e)
                }
                // isActive stops a second resume if a later callback arrives or the coroutine was
                // already cancelled.
                if (cont.isActive) {
                    LogDispatcher.info(LOG_TAG, "onTokenResult: isSupportOneKeyVerify " + tokenRet?.code)
                    cont.resume("600024" == tokenRet?.code)
                }
            }

            override fun onTokenSuccess(json: String) {
                LogDispatcher.info(LOG_TAG, "onTokenSuccess: " + json)
                var tokenRet: UMTokenRet? = null
                try {
                    tokenRet = UMTokenRet.fromJson(json)
                } catch (e: Exception) {
                    LogDispatcher.error(LOG_TAG, "onTokenSuccess: ", e)
                }
                if (cont.isActive) {
                    LogDispatcher.info(LOG_TAG, "onTokenResult: isSupportOneKeyVerify " + tokenRet?.code)
                    cont.resume("600024" == tokenRet?.code)
                }
            }
        }
        // The listener is swapped in before checkEnvAvailable so that this check's result reaches
        // this continuation.
        helper.setAuthListener(tokenListener)
        //判断运行环境是否支持一键登录
        helper.checkEnvAvailable(2)
        // On cancellation the default logging listener goes back into the helper's slot.
        cont.invokeOnCancellation {
            helper.setAuthListener(this@OneKeyLoginManager.tokenListener)
        }
    }

    /**
     * resultCode:
     * 0:用户取消登陆
     * 1:登陆成功
     * 2:走验证码登陆
     * 3:选择其他方式登录
     */
    suspend fun oneKeyLogin(context: Context): Triple<Int, String?, String?> = suspendCancellableCoroutine { cont ->
        val tokenListener: UMTokenResultListener = object : UMTokenResultListener {
            // Codes 600001 and 600022, and any unlisted code, leave the continuation suspended so
            // a later callback can finish it. The listed codes end the flow through finishLogin.
            override fun onTokenFailed(json: String) {
                LogDispatcher.error(LOG_TAG, "onTokenFailed:$json")
                var tokenRet: UMTokenRet? = null
                try {
                    tokenRet = UMTokenRet.fromJson(json)
                } catch (e: Exception) {
                    LogDispatcher.error(LOG_TAG, "onTokenFailed: ", e)
                }
                if (cont.isActive) {
                    when (tokenRet?.code) {
                        "600000" -> {
                            finishLogin(cont, RESULT_SUCCESS, tokenRet?.token, null)
                        }

                        "600001", "600022" -> {}

                        "700000" -> {
                            finishLogin(cont, RESULT_CANCEL, null, null)
                        }

                        "700001" -> {
                            finishLogin(cont, RESULT_OTHER_LOGIN, null, null)
                        }

                        in supportedCodes -> {
                            // For the fallback result, the second element is the SDK message
                            // rather than a token, and the third is a diagnostic string. For
                            // example, msg "x" gives "OneKeyLogin: x \n" followed by the raw json,
                            // and a null msg gives "OneKeyLogin: " plus the json.
                            LogDispatcher.debug(LOG_TAG, "launchOneKeyLogin: $json")
                            val msg = tokenRet?.msg
                            finishLogin(
                                cont,
                                RESULT_LOGIN_FALLBACK,
                                msg,
                                if (msg == null) "OneKeyLogin: $json" else "OneKeyLogin: $msg \n$json")
                        }

                        else -> {
                            LogDispatcher.warn(LOG_TAG, "onTokenResult: $tokenRet")
                        }
                    }
                }
            }

            // Uses the same mapping as onTokenFailed; the returns only leave the callback early
            // and change nothing else.
            override fun onTokenSuccess(json: String) {
                LogDispatcher.info(LOG_TAG, "onTokenSuccess: " + json)
                var tokenRet: UMTokenRet? = null
                try {
                    tokenRet = UMTokenRet.fromJson(json)
                } catch (e: Exception) {
                    LogDispatcher.error(LOG_TAG, "onTokenSuccess: ", e)
                }
                if (cont.isActive) {
                    when (tokenRet?.code) {
                        "600000" -> {
                            finishLogin(cont, RESULT_SUCCESS, tokenRet?.token, null)
                            return
                        }

                        "600001", "600022" -> {}

                        "700000" -> {
                            finishLogin(cont, RESULT_CANCEL, null, null)
                        }

                        "700001" -> {
                            finishLogin(cont, RESULT_OTHER_LOGIN, null, null)
                        }

                        in supportedCodes -> {
                            LogDispatcher.debug(LOG_TAG, "launchOneKeyLogin: $json")

                            val msg = tokenRet?.msg
                            finishLogin(
                                cont,
                                RESULT_LOGIN_FALLBACK,
                                msg,
                                if (msg == null) "OneKeyLogin: $json" else "OneKeyLogin: $msg \n$json")
                            return
                        }

                        else -> {
                            LogDispatcher.warn(LOG_TAG, "onTokenResult: $tokenRet")
                        }
                    }
                }
            }
        }
        // The listener must be in place before getLoginToken so every callback from this attempt
        // resolves this continuation. It replaces whatever listener was set, including another
        // flow's.
        helper.setAuthListener(tokenListener)
        // Colors are written as ARGB Long literals and converted with toInt because 0xFF101010
        // exceeds Int.MAX_VALUE. toInt keeps the low 32 bits, giving the same ARGB pattern as a
        // negative Int.
        helper.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                .setStatusBarColor(0xFF101010.toInt())
                .setNavReturnImgDrawable(ContextCompat.getDrawable(context, R.drawable.ic_umc_cancel))
                .setNavColor(0xFF101010.toInt())
                .setNavTextColor(0xFFFFFFFF.toInt())
                .setNavText(null)
                .setWebNavColor(0xFF101010.toInt())
                .setWebNavTextColor(0xFFFFFFFF.toInt())
                .setStatusBarUIFlag(5894)
                .setLightColor(true)
                .setLogoImgDrawable(ContextCompat.getDrawable(context, getAppIconResId(context)))
                .setLogoWidth(64)
                .setLogoHeight(64)
                .setSloganText("全球智客新知分享平台")
                .setSloganTextSize(10)
                .setSloganTextColor(0xFFFFFFFF.toInt())
                .setNumberColor(0xFFDDDDDD.toInt())
                .setNumberSize(16)
                .setNumberLayoutGravity(Gravity.CENTER)
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(0xFFFFFFFF.toInt())
                .setLogBtnMarginLeftAndRight(39)
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_umc_log_btn))
                .setSwitchAccTextColor(0xFFFFFFFF.toInt())
                .setAppPrivacyOne("《用户服务协议》", config.eula)
                .setAppPrivacyTwo("《隐私政策》", config.appPolicy)
                .setAppPrivacyColor(0xFFDDDDDD.toInt(), 0xFFBE8DFF.toInt())
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyTextSize(14)
                .setPrivacyBefore("已阅读并同意")
                .setCheckboxHidden(false)
                .setCheckedImgDrawable(config.checkedDrawable)
                .setUncheckedImgDrawable(config.uncheckDrawable)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPageBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_umc_login))
                .create())

        // 调起授权页，超时时间 3000ms
        helper.getLoginToken(context, 3000)

        // Cancellation does the same cleanup as finishLogin but does not resume.
        cont.invokeOnCancellation {
            helper.setAuthListener(this@OneKeyLoginManager.tokenListener)
            helper.removeAuthRegisterViewConfig()
            helper.removeAuthRegisterXmlConfig()
        }
    }

    /**
     * Installs the callback on the helper passed in, which need not be this manager's helper.
     */
    fun bindTokenListener(helper: UMVerifyHelper, callback: (json: String, ret: UMTokenRet?) -> Unit) {
        helper.setAuthListener(CallbackTokenListener(callback))
    }

    /**
     * Forwards both success and failure to one callback with the raw json and the parsed result,
     * which is null when parsing throws.
     */
    private class CallbackTokenListener(private val callback: (json: String, ret: UMTokenRet?) -> Unit) : UMTokenResultListener {
        override fun onTokenFailed(json: String) {
            LogDispatcher.error(LOG_TAG, "onTokenFailed:$json")
            var tokenRet: UMTokenRet? = null
            try {
                tokenRet = UMTokenRet.fromJson(json)
            } catch (e: Exception) {
                LogDispatcher.error(LOG_TAG, "onTokenFailed: ", e)
            }
            callback(json, tokenRet)
        }

        override fun onTokenSuccess(json: String) {
            LogDispatcher.info(LOG_TAG, "onTokenSuccess: " + json)
            var tokenRet: UMTokenRet? = null
            try {
                tokenRet = UMTokenRet.fromJson(json)
            } catch (e: Exception) {
                LogDispatcher.error(LOG_TAG, "onTokenSuccess: ", e)
            }
            callback(json, tokenRet)
        }
    }

    /**
     * These codes map to RESULT_LOGIN_FALLBACK. The when checks them only after its explicit
     * branches, so those branches take precedence.
     */
    private val supportedCodes: Array<String> = arrayOf(
        "600002", "600004", "600005", "600007", "600008",
        "600009", "600010", "600011", "600012", "600013", "600014", "600015", "600017",
        "600021", "600023", "600025", "600026"
    )

    /**
     * Cleanup runs before resume, so the helper holds the default listener and no custom register
     * configs when the caller continues. Callers check cont.isActive first, since resuming a
     * completed continuation twice throws.
     */
    private fun finishLogin(cont: CancellableContinuation<Triple<Int, String?, String?>>, resultCode: Int, token: String?, message: String?) {
        helper.setAuthListener(tokenListener)
        helper.removeAuthRegisterViewConfig()
        helper.removeAuthRegisterXmlConfig()
        cont.resume(Triple(resultCode, token, message))
    }

    /**
     * Only onActivityCreated does work; the other lifecycle methods are empty.
     */
    private class AuthWebActivityCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Replaces the agreement page's WebChromeClient so the title and progress bar follow page
         * loading. If the web view id is not found, nothing changes.
         */
        fun setupWebChromeClient(activity: Activity) {
            // The cast holds because onActivityCreated posts this only for AuthWebVeiwActivity
            // instances.
            val activity = activity as AuthWebVeiwActivity
            // 设置友盟协议页 hook WebChromeClient
            val name = activity.intent.getStringExtra("name")
            val progressBar = activity.findViewById<ProgressBar>(R.id.authsdk_progressBar)
            val titleTV = activity.findViewById<TextView>(R.id.authsdk_title_tv)
            val webView = activity.findViewById<WebView>(R.id.authsdk_webview)
            if (webView != null) {
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        try {
                            // At 100 the bar hides and the title is chosen in order: the intent's
                            // name extra, then the page title, then the fixed text 服务协议.
                            // TextUtils.isEmpty treats null and empty alike.
                            if (newProgress == 100) {
                                progressBar.visibility = View.GONE

                                val title = view?.title
                                if (!TextUtils.isEmpty(name)) {
                                    titleTV.text = name
                                } else if (!TextUtils.isEmpty(title)) {
                                    titleTV.text = title
                                } else {
                                    titleTV.text = "服务协议"
                                }
                            } else {
                                progressBar.visibility = View.VISIBLE
                                progressBar.progress = newProgress
                            }
                        } catch (e: Throwable) {
                            // Any error inside the callback is logged and passed to
                            // ExceptionProcessor instead of escaping into the WebView.
                            LogDispatcher.error(LOG_TAG, "onProgressChanged: ", e)
                            ExceptionProcessor.processException(e)
                        }
                    }
                }
            }
        }

        /**
         * This callback runs from inside the activity's onCreate, so its views may not be set up
         * yet. Posting to the main looper defers setup until after onCreate returns, and the
         * client set then replaces any earlier one.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is AuthWebVeiwActivity) {
                LogDispatcher.debug(LOG_TAG, "onActivityCreated: hook to fix title")
                Handler(Looper.getMainLooper()).post {
                    setupWebChromeClient(activity)
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
