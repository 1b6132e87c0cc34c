/*
 * Shows non-cancelable allow/deny alert dialogs from an Activity. Each resource-id variant
 * resolves its string with getString and then follows the same path as its CharSequence form. The
 * confirm, action and settings variants all end in showConfirmDialog, which builds the dialog with
 * the system alert title. Action variants wrap lambdas in listener classes, and settings variants
 * bind the allow button to openAppSettings, which opens this app's system details page through a
 * "package:" URI. showCallbackDialog builds its own untitled dialog that routes allow to
 * task.execute and deny to task.cancel.
 */
package com.torleren.util.kotlin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.torleren.lib_base.R
import com.torleren.util.CancelableTask

/**
 * 显示确认对话框(有资源)
 *
 * @param activity 上下文
 * @param messageRes 消息资源
 * @param positiveListener 同意按钮被按下
 * @param negativeListener 拒绝按钮被按下
 */
fun showConfirmDialogRes(
    activity: Activity,
    @StringRes
    messageRes: Int,
    positiveListener: DialogInterface.OnClickListener,
    negativeListener: DialogInterface.OnClickListener?
) = activity.getString(messageRes).let {
    // let hands the resolved string on, so the function returns the Unit result of
    // showConfirmDialog.
    showConfirmDialog(
        activity,
        it,
        positiveListener,
        negativeListener
    )
}

/**
 * 显示确认对话框
 *
 * @param activity 上下文
 * @param message 用户友好的消息
 * @param positiveListener 同意按钮被按下
 * @param negativeListener 拒绝按钮被按下
 */
fun showConfirmDialog(
    activity: Activity,
    message: CharSequence,
    positiveListener: DialogInterface.OnClickListener,
    negativeListener: DialogInterface.OnClickListener?
) {
    // Because the dialog is non-cancelable, the back key and outside touches do not close it, so
    // the user has to press a button. A null negativeListener still shows the deny button;
    // pressing it only dismisses the dialog.
    AlertDialog.Builder(activity)
        .setTitle(android.R.string.dialog_alert_title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.permission_allow, positiveListener)
        .setNegativeButton(R.string.permission_deny, negativeListener)
        .show()
}

/**
 * Each action runs with the DialogInterface as receiver and the clicked button index as argument,
 * for example DialogInterface.BUTTON_POSITIVE (-1) for allow. When no deny action is given, the
 * default object does nothing.
 */
fun showActionDialogRes(
    activity: Activity,
    @StringRes
    messageRes: Int,
    positiveAction: DialogInterface.(Int) -> Unit,
    negativeAction: DialogInterface.(Int) -> Unit = NoOpNegativeAction
) = showConfirmDialog(
    activity,
    activity.getString(messageRes),
    PositiveClickListener(positiveAction),
    NegativeClickListener(negativeAction)
)

/**
 * This works like showActionDialogRes but takes the message directly. Its default deny action is a
 * no-op object, so pressing deny only dismisses the dialog.
 */
fun showActionDialog(
    activity: Activity,
    message: CharSequence,
    positiveAction: DialogInterface.(Int) -> Unit,
    negativeAction: DialogInterface.(Int) -> Unit = NoOpPositiveAction
) = showConfirmDialog(
    activity,
    message,
    PositiveClickListener(positiveAction),
    NegativeClickListener(negativeAction)
)

/**
 * 显示前往设置对话框
 *
 * @param activity 上下文
 * @param messageRes 消息资源
 * @param listener 拒绝按钮的事件监听器
 */
fun showGoSettingsDialogRes(
    activity: Activity,
    @StringRes
    messageRes: Int,
    listener: DialogInterface.OnClickListener?
) = showConfirmDialogRes(
    activity,
    messageRes,
    { _, _ -> openAppSettings(activity) },
    listener
)

/**
 * 显示去设置对话框
 *
 * @param activity 上下文
 * @param message 用户友好的消息
 * @param listener 拒绝按钮的事件监听器
 */
fun showGoSettingsDialog(
    activity: Activity,
    message: CharSequence,
    listener: DialogInterface.OnClickListener?
) = showConfirmDialog(
    activity,
    message,
    { _, _ -> openAppSettings(activity) },
    listener
)

/**
 * 打开本应用的系统设置详情页
 */
fun openAppSettings(activity: Activity) = activity.startActivity(
    Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + activity.packageName)
    )
)

/**
 * 显示前往设置对话框，拒绝时执行[action]
 *
 * @param activity 上下文
 * @param messageRes 消息资源
 * @param action 拒绝按钮被按下时的操作
 */
fun showPositiveDialogRes(
    activity: Activity,
    @StringRes messageRes: Int,
    action: DialogInterface.(Int) -> Unit = NoOpDefaultAction
) = showGoSettingsDialogRes(
    activity,
    messageRes,
    ConfirmClickListener(action)
)

/**
 * 显示前往设置对话框，拒绝时执行[action]
 *
 * @param activity 上下文
 * @param message 用户友好的消息
 * @param action 拒绝按钮被按下时的操作
 */
fun showPositiveDialog(
    activity: Activity,
    message: CharSequence,
    action: DialogInterface.(Int) -> Unit = NoOpMessageAction
) = showGoSettingsDialog(
    activity,
    message,
    ConfirmMessageClickListener(action)
)

/**
 * 显示对话框，同意时执行任务，拒绝时取消任务。
 *
 * @param activity 上下文
 * @param messageRes 消息资源
 * @param task 任务
 */
fun showCallbackDialogRes(
    activity: Activity,
    @StringRes messageRes: Int,
    task: CancelableTask
) = showCallbackDialog(
    activity,
    activity.getString(messageRes),
    task
)

/**
 * 显示对话框，同意时执行任务，拒绝时取消任务。
 *
 * @param activity 上下文
 * @param message 用户友好的消息
 * @param task 任务
 */
fun showCallbackDialog(
    activity: Activity,
    message: CharSequence,
    task: CancelableTask
) {
    // No title is set here, unlike showConfirmDialog. Because the dialog is non-cancelable, only
    // the two buttons close it: one leads to execute and the other to cancel.
    AlertDialog.Builder(activity)
        .setCancelable(false)
        .setMessage(message)
        .setPositiveButton(R.string.permission_allow) { dialog, which ->
            onConfirmClick(
                task,
                dialog,
                which
            )
        }
        .setNegativeButton(R.string.permission_deny) { dialog, which ->
            onCancelClick(
                task,
                dialog,
                which
            )
        }
        .show()
}

/**
 * Allow handler. The expression body returns whatever task.execute returns.
 */
private fun onConfirmClick(
    task: CancelableTask,
    dialog: DialogInterface,
    which: Int
) = task.execute()

/**
 * Deny handler. It calls task.cancel, and the expression body returns its result.
 */
private fun onCancelClick(
    task: CancelableTask,
    dialog: DialogInterface,
    which: Int
) = task.cancel()
