/*
 * Opens the comment-entry dialog for logged-in users and sends the entered text through a Single
 * supplied by the caller. While a send is pending it shows a progress dialog and disables the send
 * button, then reports the outcome with toasts. Calls run sendComment → showCommentDialog →
 * showAddCommentDialog; the dialog's callback then runs submitComment for each send. The object
 * keeps no state between calls.
 */
package com.torleren.ui.videoPlayer.chatRoom

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.torleren.app.AddCommentDialog
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.component_base.R
import com.torleren.util.ToastUtil
import analytics.Analytics
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Single
import io.reactivex.functions.Consumer
import adapter.BaseApiException
import kotlin.jvm.JvmStatic

object CommentSender {

    @JvmStatic
    fun <T> sendComment(context: Context,
                        callback: (content:String?) -> Single<NetResult<T>>){
        showCommentDialog(context = context,callback = callback)
    }

    /**
     * 显示评论框，使用默认的发送成功提示
     */
    fun <T> showCommentDialog(context: Context,
                              replayName: String? = null,
                              callback: (content:String?) -> Single<NetResult<T>>,) {
        showAddCommentDialog<T>(context,
            replayName,
            R.string.toast_send_comment_success,
            callback)
    }

    /**
     * 未登录时跳转登录页，否则显示评论框
     */
    fun <T> showAddCommentDialog(context: Context,
                                 replayName: String? = null,
                                 @StringRes successHint: Int,
                                 callback: (content:String?) -> Single<NetResult<T>>,) {
        // Without a current user it only navigates to the login route, and no dialog is shown
        // afterwards.
        if (AppServiceLocator.userHolder.currentUser != null) {
            Analytics.onEvent("ClickComment_fromVideoDetail")
            val dialog = AddCommentDialog(context)
            dialog.setReplyToName(replayName)
            // Each send from the dialog passes this same dialog instance along, so the result
            // handlers can dismiss it or re-enable it.
            dialog.setCallback { commentDialog, content ->
                submitComment(context,callback,successHint,commentDialog,content)
            }
            dialog.show()
        } else {
            ARouter.getInstance().build("/user/loginGateway").navigation()
        }
    }


    private fun <T> submitComment(context: Context,
                                  callback: (content:String?) -> Single<NetResult<T>>,
                                  @StringRes successHint: Int,
                                  addCommentDialog: AddCommentDialog,
                                  content:String?) {
        // Disabling send stops repeat taps from starting duplicate requests while one is pending.
        // Only the error path turns it back on.
        addCommentDialog.setSendEnabled(false)
        val progressDialog = ProgressDialog(context)
        // The user cannot dismiss the progress dialog; only the result handlers close it.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setMessage(context.getString(R.string.toast_sending_comment))
        progressDialog.show()
        // No scheduler is set here, so the consumers run on whatever thread the caller's Single
        // emits on.
        callback(content)
            .subscribe(Consumer{
                // If the Activity is already destroyed, no dialogs are touched and no toast is
                // shown.
                if (isContextDestroyed(context)) return@Consumer
                progressDialog.dismiss()
                addCommentDialog.dismiss()
                ToastUtil.show(context, successHint)
            }, Consumer{
                if (isContextDestroyed(context)) return@Consumer
                progressDialog.dismiss()
                // On failure the comment dialog stays open with its text, so the user can send
                // again.
                addCommentDialog.setSendEnabled(true)
                // Errors of type BaseApiException end silently, with no failure toast.
                if (it !is BaseApiException) {
                    ToastUtil.show(context, R.string.toast_send_comment_failure)
                }
            })
    }

    /**
     * A context that is not an Activity is never treated as destroyed.
     */
    private fun isContextDestroyed(context: Context): Boolean =
        context is Activity && context.isDestroyed

}
