/*
 * Bottom-sheet share board. It inflates popupwindow_share, stretches its window to full width at
 * the bottom, and wires each share button to one listener. Every click first reports a platform
 * key to onPlatformSelected. It then calls doShare with the matching ShareTarget, copies the link
 * and dismisses, starts native sharing, or just dismisses. Subclasses implement doShare and can
 * pass shareCallback to their share call. Only its onResult reaches the user, with a success toast
 * and onShareSuccess.
 */
package com.torleren.ui.share

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.share.ShareResultCallback
import app.share.ShareTarget
import com.torleren.component_base.R
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import kotlin.jvm.JvmField

/**
 * 通用分享弹窗。
 */
abstract class AbsShareBoardDialogFragment : AppCompatDialogFragment() {

    private val tag = "KW_AbsShareBoardDialogF"

    /**
     * setStyle has to run before the dialog is created, so it is called here at construction.
     */
    init {
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_BottomShare)
    }

    /**点击对应平台的回调。*/
    protected open fun onPlatformSelected(platform: String) {
    }

    protected open fun onCopyLink() {
    }

    protected open fun onShareSuccess() {
    }

    protected open fun onNativeShare() {
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popupwindow_share, container, false)
    }

    /**
     * setupDialog sets the same layout; onStart applies it again once the window is shown, keeping
     * the sheet full width and at the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById with ?. skips ids missing from the layout, so a layout without a button
        // just gets no listener for it.
        intArrayOf(
            R.id.share_qq,
            R.id.share_qzone,
            R.id.share_weixin,
            R.id.share_wxCircle,
            R.id.share_sina,
            R.id.share_copy,
            R.id.share_platformNative,
            R.id.share_cancel,
        ).forEach { view.findViewById<View>(it)?.setOnClickListener(clickListener) }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    protected abstract fun doShare(target: ShareTarget)

    /**
     * Although declared below onViewCreated, this property is set when the fragment is
     * constructed, so the listener exists before any view is bound.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.share_qq -> {
                onPlatformSelected("qq")
                doShare(ShareTarget.QQ)
            }
            R.id.share_qzone -> {
                onPlatformSelected("qzone")
                doShare(ShareTarget.QZONE)
            }
            R.id.share_weixin -> {
                onPlatformSelected("weixin")
                doShare(ShareTarget.WEIXIN)
            }
            R.id.share_wxCircle -> {
                onPlatformSelected("weixin_circle")
                doShare(ShareTarget.WEIXIN_CIRCLE)
            }
            R.id.share_sina -> {
                onPlatformSelected("sina_weibo")
                doShare(ShareTarget.SINA)
            }
            // Copying the link dismisses the board, but native sharing below leaves it open.
            R.id.share_copy -> {
                onPlatformSelected("copyToClipboard")
                onCopyLink()
                //剪贴板分享
                //todo 复制完一定要dismiss么？
                dismiss()
            }
            R.id.share_platformNative -> {
                onPlatformSelected("platform_native")
                onNativeShare()
            }
            R.id.share_cancel -> {
                onPlatformSelected("cancel")
                dismiss()
            }
            else -> {
            }
        }
    }

    @JvmField
    protected val shareCallback: ShareResultCallback = object : ShareResultCallback {

        // Start, cancel and error only log or do nothing; the user sees no message for a failed or
        // cancelled share.
        override fun onStart(target: ShareTarget) {
        }

        override fun onCancel(target: ShareTarget) {
            LogDispatcher.info(tag, "onCancel: $target")
        }

        override fun onResult(target: ShareTarget) {
            // The success toast is shown here before the subclass hook onShareSuccess runs.
            ToastUtil.showToast(context, R.string.share_share_success)
            onShareSuccess()
        }

        override fun onError(target: ShareTarget, e: Throwable) {
            LogDispatcher.info(tag, "onError: $target", e)
        }

    }
}
