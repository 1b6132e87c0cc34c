/*
 * The routed main activity. At startup it forwards an optional pending intent and queues an ad, an
 * update prompt and a guide screen. Later it selects a tab from the "index" parameter and handles
 * an incoming uri. Its page key comes from the pager's current fragment. New intents reselect the
 * tab and send their data to MainDeepLinkHandler.
 */
package com.torleren.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ViewAdLoader
import com.torleren.base.app.showViewAd
import com.torleren.module.UpdateInfoPreferences
import com.torleren.ui.preference.update.UpdateNotifyActivity
import com.torleren.ui.welcome.guide.GuideActivity
import com.torleren.util.ActivityIntentQueue
import com.torleren.util.DoubleBackToExitCallback
import com.torleren.util.flavors.LauncherActivity
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.findFragment
import com.torleren.util.kotlin.getIntegerParam
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch
import keyword.KeywordCallback

/**
 * 主页面
 */
@Route(path = "/main/tabIndex")
class MainBottomActivity : BaseMainBottomActivity(), KeywordCallback, MainUriHandler, LauncherActivity.MainActivity {

    /**
     * A value of -1 means no tab was requested. ARouter injection fills it in onCreate.
     */
    @Autowired(name = "index")
    @JvmField
    var tabIndex = -1

    /**
     * Uses the current page's own key if it implements KeywordCallback, otherwise its class name,
     * or null when no fragment is found.
     */
    override val pageKey: String?
        get() = when (val fragment = binding.vpContent.findFragment(supportFragmentManager)) {
            is KeywordCallback -> fragment.pageKey
            else -> fragment?.javaClass?.name
        }

    override fun initStartupTasks() {
        // 解析Intent传参，存在目标页面则继续跳转
        val pendingIntent = intent.getParcelableExtra<Intent>("pendingIntent")
        // Only intents that resolve to an activity in this package are started. Another app's
        // activity is never launched from this extra.
        if (pendingIntent != null && resolvesToOwnActivity(pendingIntent)) {
            // URI grant flags are cleared first, so the forwarded intent carries no read, write,
            // persistable or prefix grants.
            pendingIntent.removeFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            startActivity(pendingIntent)
        }
        // 启动任务队列
        val startupQueue = ActivityIntentQueue()
        // 广告
        lifecycleScope.launch {
            //显示广告
            val viewAdLoader = ViewAdLoader
            // The fetch runs in a coroutine and can finish after the synchronous steps below, so
            // the ad branch attaches the queue again itself.
            viewAdLoader.fetchNotifyAd(this@MainBottomActivity, 1, viewAdLoader.defaultPopupType)?.also {
                startupQueue.showViewAd(this@MainBottomActivity, it).attachIfPending(supportFragmentManager)
            }
        }
        // 应用更新
        if (UpdateInfoPreferences(this).isUpdateNeeded) {
            // 需要更新
            startupQueue.enqueueForResult(Intent(this, UpdateNotifyActivity::class.java))
        }
        // 展示引导页
        if (GuideActivity.needsGuide(this)) {
            // 需要显示引导页
            startupQueue.enqueueForResult(Intent(this, GuideActivity::class.java))
        }
        // dispatch
        startupQueue.attachIfPending(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate, so tabIndex is still -1 while the base class
        // builds pages and runs startup tasks.
        ARouter.getInstance().inject(this)
        // Zero is accepted here, unlike in onNewIntent.
        if (tabIndex >= 0) {
            selectTab(tabIndex)
        }
        //双击返回键退出
        DoubleBackToExitCallback.install(this)
        //处理uri
        intent.data?.apply { handleUri(this) }
    }

    private fun selectTab(tabIndex: Int) {
        //有需要定位到指定页
        binding.vpContent.currentItem = tabIndex
        // Indices 0 to 4 map to the five default tab views. Other values move the pager without
        // marking any tab.
        when (tabIndex) {
            0 -> binding.includeRecommend.root.isSelected = true
            1 -> binding.includeAllCategory.root.isSelected = true
            2 -> binding.includeVip.root.isSelected = true
            3 -> binding.includeLiveIndex.root.isSelected = true
            4 -> binding.includeTalkerSchool.root.isSelected = true
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // A missing parameter or a null intent gives 0. Because only values above 0 select a tab,
        // index 0 never changes the tab here.
        tabIndex = intent?.getIntegerParam("index") ?: 0
        if (tabIndex > 0) {
            selectTab(tabIndex)
        }
        super.onNewIntent(intent)
        intent?.apply {
            // Replaces the stored intent so later reads see the new one.
            setIntent(this)
            // Deep links on a new intent go to MainDeepLinkHandler, while the launch intent uses
            // handleUri.
            data?.apply { MainDeepLinkHandler.dispatchUriToActivity(this@MainBottomActivity, this) }
        }
    }

    /**
     * 目标页面需属于本应用
     */
    private fun resolvesToOwnActivity(target: Intent): Boolean {
        // An intent that resolves to no activity returns false.
        val component = target.resolveActivity(packageManager) ?: return false
        return component.packageName == packageName
    }

    override fun handleUri(uri: Uri) {
        // Only a first path segment of "index" has an effect. For example, the path /index/x marks
        // the recommend tab without changing the pager page.
        if (uri.pathSegments.getOrNull(0) == "index") {
            binding.includeRecommend.root.isSelected = true
        }
    }
}
