/*
 * Toggles the current user's reservation for one live broadcast and reports whether the request
 * succeeded. reserve shows a progress dialog and initialises push. It then picks a login result, a
 * reserve call or a cancel call from the current state. On success it flips the flag on the passed
 * LiveDetailInfo, posts a sticky LiveEnrollEvent, updates push reminders and shows a toast.
 * reserveWithCallback runs the same suspend function in the owner's lifecycle scope for callers
 * that cannot suspend.
 */
package com.torleren.ui.liveDetail

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.PushManager
import com.torleren.bean.event.LiveEnrollEvent
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_liveproxy.R
import com.torleren.retrofitUtil.ImmediateCall
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.util.StickyEventBus
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.kotlin.coroutines.withProgress
import kotlinx.coroutines.launch

/**
 * 直播预约/取消预约处理逻辑。
 *
 * 成功提示按 [type] 区分：`"exchange"`、`"pay"`，其余使用"预约成功"。
 */
object LiveReservationHelper {

    /**
     * 发起预约/取消预约请求；返回请求是否成功。
     *
     * @param context 用于展示进度框与 Toast。
     * @param liveDetailInfo 直播详情；请求成功后会被就地改写 `is_reservation`。
     * @param type 预约类型：`"pay"` / `"exchange"` / 其他。不同类型会使用不同的成功 Toast。
     */
    suspend fun reserve(context: Context, liveDetailInfo: LiveDetailInfo, type: String): Boolean {
        // The direction comes from the current flag: if the broadcast is already reserved, this
        // call cancels.
        val reserving = !liveDetailInfo.isReservation
        // Live预约中提示
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage(context.getString(if (reserving) R.string.dialog_msg_liveReservationDoing else R.string.dialog_msg_liveCancelReservationDoing))
        // Touches outside the dialog do not dismiss it while the request runs.
        progressDialog.setCanceledOnTouchOutside(false)

        // The dialog wraps the whole block, and the block's last expression, success, is what this
        // method returns.
        return progressDialog.withProgress {
            // 初始化PushSDK
            PushManager.initPushSdk(context, ProductFlavorsProxy.channelName)

            // 执行预约
            val liveApi = AppServiceLocator.liveApi
            // With no logged-in user, no request is sent; an immediate NEED_LOGIN result goes
            // through the same awaitSuccess path instead.
            val success = (if (AppServiceLocator.userHolder.currentUser == null) { // 未登录
                ImmediateCall(NetResult(NetResult.NEED_LOGIN))
            } else if (reserving) { // 预约
                liveApi.reserveLive(liveDetailInfo.id)
            } else { // 取消预约
                liveApi.deleteLiveReservation(liveDetailInfo.id)
            }).awaitSuccess()
            if (success) {
                // 成功后
                // 直接取反
                liveDetailInfo.setIs_reservation(reserving)
                StickyEventBus.getDefault().post(LiveEnrollEvent(liveDetailInfo.id, reserving))
                if (!reserving) { // 取消预约
                    // 删除预约消息提醒
                    PushManager.onLiveStart(liveDetailInfo)
                    ToastUtil.show(context, R.string.toast_live_deleteReservationSuccess)
                } else {
                    // All three branches call onLiveDetailUpdate, so type only picks the toast,
                    // and any unrecognised type gets the generic success message.
                    when (type) {
                        // 更新直播间信息
                        "exchange" -> {
                            PushManager.onLiveDetailUpdate(liveDetailInfo)
                            ToastUtil.show(context, R.string.toast_live_exchange_success)
                        }

                        "pay" -> {
                            // 更新直播间信息
                            PushManager.onLiveDetailUpdate(liveDetailInfo)
                            ToastUtil.show(context, R.string.toast_live_exchange_pay)
                        }

                        else -> {
                            PushManager.onLiveDetailUpdate(liveDetailInfo)
                            ToastUtil.show(context, R.string.toast_live_reservationSuccess)
                        }
                    }
                }
            }
            // 发起预约结果
            success
        }
    }

    /**
     * Java 友好的回调形式：在 [owner] 生命周期内发起预约，完成后回调 [callback]。
     */
    fun reserveWithCallback(
        context: Context,
        owner: LifecycleOwner,
        liveDetailInfo: LiveDetailInfo,
        type: String,
        callback: (Boolean) -> Unit,
    ) {
        LifecycleScopeRegistry.coroutineScope(owner).launch {
            // The callback receives reserve's Boolean after it returns, inside the coroutine
            // launched in the owner's scope.
            callback(reserve(context, liveDetailInfo, type))
        }
    }
}
