/*
 * Shows the page named by the "url" intent extra in the DWebView from the about_webview layout,
 * and titles the screen from the "title" extra. onCreate configures settings with file and content
 * access disabled, then loads the URL. onPause and onResume forward to the WebView and its
 * process-wide timers, and onDestroy detaches and destroys the WebView. newIntent builds the
 * Intent that opens this activity with title, preview and url extras.
 */
package com.torleren.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.component_base.R
import com.torleren.util.webviewdsbridge.DWebView

@Route(path = "/view/baseWebView")
class EulaOrPolicyWebviewActivity : BaseActivity() {

    var webView: DWebView? = null

    /**
     * Replaced in onCreate by the "url" extra before anything loads it.
     */
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_webview)
        ARouter.getInstance().inject(this)
        title = intent.getStringExtra("title")
        // The "url" extra is required; if it is missing, the !! throws and onCreate fails.
        url = intent.getStringExtra("url")!!
        webView = findViewById(R.id.webViewPlaceHolder)
        // Settings are applied in order, so LOAD_NO_CACHE set below replaces LOAD_DEFAULT, and
        // pages are fetched without the cache.
        webView!!.settings.apply {
            this.setJavaScriptEnabled(true)
            //不可访问文件
            this.setAllowFileAccess(false)
            this.setAllowContentAccess(false)
            this.setCacheMode(WebSettings.LOAD_DEFAULT)
            //支持getlocalStorage
            this.setDomStorageEnabled(true)
            //布局方式
            this.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            //不支持打开文件
            this.setAllowFileAccess(false)
            //自动加载图片
            this.setLoadsImagesAutomatically(true)
            //不使用缓存
            this.setCacheMode(WebSettings.LOAD_NO_CACHE)

            this.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        webView!!.loadUrl(url)
    }

    override fun onDestroy() {
        if (webView != null) {
            // Loading stops and JavaScript is disabled before the view is cleared and detached
            // from its parent, and destroy() runs after that. The field is set to null only if
            // destroy() succeeds.
            webView!!.apply {
                stopLoading()
                settings.javaScriptEnabled = false
                clearHistory()
                clearView()
                removeAllViews()
                (parent as ViewGroup).removeView(this)
                try {
                    destroy()
                    webView = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        super.onDestroy()
    }

    // 记得生命周期对应方法的调用：
    override fun onPause() {
        // pauseTimers affects every WebView in the process, so it is matched by resumeTimers in
        // onResume.
        webView?.apply {
            onPause()
            pauseTimers()
        }
        super.onPause()
    }

    override fun onResume() {
        webView?.apply {
            onResume()
            resumeTimers()
        }
        super.onResume()
    }

    companion object {
        /**
         * The preview extra is written here but never read by this activity.
         */
        fun newIntent(context: Context?, title: String?, preview: String?, url: String?): Intent? = Intent(
            context,
            EulaOrPolicyWebviewActivity::class.java
        ).apply {
            putExtra("title", title)
            putExtra("preview", preview)
            putExtra("url", url)
        }
    }

}
