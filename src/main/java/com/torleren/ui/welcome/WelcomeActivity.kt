/*
 * Welcome screen that runs its steps as a chain of fragments. onCreate adds
 * PhoneStatePermissionCheckerFragment, whose result arrives in onResult. onResult may initialize
 * UmengShare and then adds CrashLogUploaderFragment, whose onFinish calls startFrameCallback. Once
 * the launcher animation is shown, the presenter starts and finally calls skipToMain. Both
 * skipToMain and the startActivity override depend on needJumpToMain, which routes outgoing
 * intents through the main page unless it is false.
 */
package com.torleren.ui.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torleren.base.app.MainNavigation
import com.torleren.base.app.SdkProvider
import com.torleren.retrofitUtil.ApiUrlConfig
import com.torleren.util.DataInitializer
import com.torleren.util.flavors.LauncherActivity
import com.torleren.util.flavors.ProductFlavorsProxy
import app.share.UmengShare
import com.alibaba.android.arouter.launcher.ARouter

class WelcomeActivity : BaseWelcomeActivity<WelcomePresenter>(), WelcomeView, WelcomeResultListener,
    WelcomeFinishListener, LauncherActivity {

    /**
     * This stays true for a normal launch; only an intent built by createIntent sets it to false.
     */
    private var needJumpToMain = true
    override lateinit var presenter: WelcomePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to true, so launches without the extra proceed to the main
        // page.
        needJumpToMain = intent.getBooleanExtra(NEED_JUMP_TO_MAIN_EXTRA, true)
        presenter = WelcomePresenter(this,this,this)
        // The policy check is the first step; everything after it is triggered by fragment
        // callbacks.
        addPermissionChecker()
    }

    override fun showLauncherAnimation() {
        super.showLauncherAnimation()
        // The presenter starts only after the launcher animation is shown, and it is given the
        // application context.
        presenter.start(applicationContext)
    }

    /**
     * The override only widens visibility to public and keeps the base behaviour.
     */
    public override fun startFrameCallback() {
        super.startFrameCallback()
    }

    override fun skipToMain() {
        // This guard stops a late presenter callback from starting the main page after the
        // activity is already going away.
        if (isDestroyed || isFinishing) return
        // 不需要跳转主页时直接结束
        if (!needJumpToMain) {
            finish()
            return
        }
        val mainNavigation = SdkProvider.getSdk().build("/main/iProvider").navigation() as MainNavigation
        val navigateIntent = mainNavigation.createIntent(this)
        // Calling super bypasses this class's startActivity override, so the main intent is not
        // checked and wrapped again.
        super.startActivity(navigateIntent)
        finish()
    }

    override fun onResult(value: Boolean) {
        //为true时初始化SDK
        if(value){
            // The SDK is initialized only after the policy is accepted, but the crash log step is
            // added either way.
            UmengShare.init(application, ProductFlavorsProxy.appSdkKeySet)
        }
        addCrashLogUploader()
    }

    override fun onFinish() {
        // When the crash log step ends, control passes to the base class's frame callback.
        startFrameCallback()
    }

    override fun startActivity(intent: Intent?) {
        val mainNavigation = ARouter.getInstance().build("/main/iProvider").navigation() as MainNavigation

        // 主页可处理该Intent时，直接放行。
        if (intent == null || mainNavigation.canHandle(this, intent)) {
            super.startActivity(intent)
            return
        }

        // 不需要跳转主页时直接放行
        if (!needJumpToMain) {
            super.startActivity(intent)
            return
        }

        // 先跳转主页，并携带原Intent
        val mainIntent = mainNavigation.createIntent(this)
        // For example, an intent the main page cannot handle, sent while needJumpToMain is true,
        // opens the main page instead, with the original intent under "pendingIntent".
        mainIntent.putExtra("pendingIntent", intent)
        super.startActivity(mainIntent)
    }

    private fun addCrashLogUploader() {
        supportFragmentManager.beginTransaction()
            .add(CrashLogUploaderFragment(), "CrashLogUploaderFragment")
            .commit()
    }

    /**
     * 是否需要检查当前crashLog文件
     */
    private fun shouldCheckCrashLogs() =
        !DataInitializer.hasCrashLogs(this) && !ApiUrlConfig.useSecureChannel

    private fun addPermissionChecker() {
        supportFragmentManager.beginTransaction()
            .add(PhoneStatePermissionCheckerFragment(), "PhoneStatePermissionCheckerFragment")
            .commit()
    }

    companion object {
        const val NEED_JUMP_TO_MAIN_EXTRA = "needJumpToMain"
        /**
         * Intents from this factory set the flag false, so the welcome screen finishes instead of
         * opening the main page, and it starts other activities directly.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, WelcomeActivity::class.java).apply {
                putExtra(NEED_JUMP_TO_MAIN_EXTRA, false)
            }
        }
    }
}
