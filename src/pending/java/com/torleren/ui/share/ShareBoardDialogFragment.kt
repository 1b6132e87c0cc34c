/*
 * Bottom-anchored share dialog whose share buttons all go to one click listener, which reports an
 * analytics event name, runs the matching action and then dismisses the dialog. Platform shares
 * are left to the subclass's performShare. Clipboard copy and the system chooser are handled here,
 * using the text the subclass returns from the abstract label and content getters. The theme is
 * set in the constructor and the window is sized in setupDialog, so both apply before the dialog
 * is shown.
 */
package com.torleren.ui.share

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.torleren.R
import com.torleren.screen.ScreenUtil
import com.torleren.socialSdk.UMShareListener
import com.torleren.socialSdk.UMengPlatform
import com.torleren.util.ToastHelper

/**
 * 基础分享对话框布局.
 */
abstract class ShareBoardDialogFragment : AppCompatDialogFragment() {

    /**
     * Resolved on first access by invoking UMengShareFactory, which fetches the instance from
     * AppContext2; later reads reuse that same instance.
     */
    val uMengShare by lazy(UMengShareFactory)

    @Suppress("SpellCheckingInspection")
    val TAG: String = "KW_ShareBoardPop"

    init {
        // Runs in the constructor, before the dialog is built, so the bottom-share theme is in
        // place when the window is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_BottomShare)
    }

    /**
     * Each branch first reports an analytics event name, then performs the action for that button.
     */
    private val mShareButtonListener = View.OnClickListener { view: View ->

        when (view.id) {
            R.id.share_weixin -> {
                uMengAnalytics("weixin")
                performShare(UMengPlatform.WEIXIN)
            }
            R.id.share_wxCircle -> {
                uMengAnalytics("weixin_circle")
                performShare(UMengPlatform.WEIXIN_CIRCLE)
            }
            R.id.share_qq -> {
                uMengAnalytics("qq")
                performShare(UMengPlatform.QQ)
            }
            R.id.share_qzone -> {
                uMengAnalytics("qzone")
                performShare(UMengPlatform.QZONE)
            }
            R.id.share_sina -> {
                uMengAnalytics("sina_weibo")
                performShare(UMengPlatform.SINA)
            }
            R.id.share_copy -> {
                uMengAnalytics("copyToClipboard")
                copyToClipboard()
            }
            R.id.share_platformNative -> {
                uMengAnalytics("platform_native")
                shareToNative()
            }
            // Cancel only records its event; the dismiss below closes the dialog.
            R.id.share_cancel -> {
                uMengAnalytics("cancel")
            }
            else -> {
            }
        }

        // Reached for every click, including cancel and unknown ids, so any handled tap closes the
        // dialog after its action has started.
        dismiss()
    }

    val shareWrapperListener: UMShareListener = object : UMShareListener {
        override fun onCancel(platform: UMengPlatform) {
            Log.e(TAG, "onCancel: $platform")
        }

        override fun onError(platform: UMengPlatform, e: Throwable) {
            Log.e(TAG, "onError: $platform")
        }

        // Only success gives the user feedback; cancel and error are only logged under TAG.
        override fun onSuccess(platform: UMengPlatform) {
            ToastHelper.show(context, R.string.share_share_success)
        }

        override fun onStart(platform: UMengPlatform) {
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Layout inflated by onCreateView; subclasses can override it to supply another layout with
     * the same button ids.
     */
    open
    @LayoutRes
    fun getLayoutId(): Int {
        return R.layout.popupwindow_share
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intArrayOf(R.id.share_qq, R.id.share_qzone, R.id.share_weixin, R.id.share_wxCircle,
                R.id.share_sina, R.id.share_copy, R.id.share_platformNative, R.id.share_cancel)
                .forEach(fun(id) {
                    // The nullable lookup means a layout that lacks some of these buttons just
                    // leaves them unwired.
                    view.findViewById<View?>(id)?.setOnClickListener(mShareButtonListener)
                })
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.apply {
            // Full width always; the height fills the screen in landscape but wraps the content in
            // portrait, and the window is pinned to the bottom edge.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, if (ScreenUtil.isLandscape(activity)) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * 分享到原生分享
     */
    open fun shareToNative() {
        val shareToNativeContent = getShareToNativeContent()
        val shareToNativeLabel = getShareToNativeLabel()
        // Plain-text send intent: the label becomes the subject and the content becomes the body.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, shareToNativeLabel)
        intent.putExtra(Intent.EXTRA_TEXT, shareToNativeContent)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // With no attached activity, nothing is started.
        activity?.startActivity(Intent.createChooser(intent, getString(R.string.share_share)))
    }

    abstract fun getShareToNativeLabel(): String

    abstract fun getShareToNativeContent(): String

    /**
     * 复制分享内容到剪切板
     */
    private fun copyToClipboard() {
        val copyToClipboardContent = getCopyToClipboardContent()
        // The native-share label is reused as the ClipData label; only the copy content becomes
        // the copied text.
        val shareToNativeLabel = getShareToNativeLabel()
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(shareToNativeLabel, copyToClipboardContent))
        ToastHelper.showInFragment(this, R.string.share_copy_success)
    }

    abstract fun getCopyToClipboardContent(): String

    /**
     * 执行分享
     */
    abstract fun performShare(platform: UMengPlatform)

    /**
     * Does nothing by default; subclasses override it to receive event names such as "weixin" or
     * "cancel" from the click listener.
     */
    open fun uMengAnalytics(eventName: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
