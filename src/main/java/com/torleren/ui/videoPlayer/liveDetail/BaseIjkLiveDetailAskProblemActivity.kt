/*
 * Adds an ask-a-question button to the live detail screen. onCreate reads getVideoInfo() to set
 * the button's visibility and label, and routes clicks to the companion helper. The helper sends a
 * guest to login first, then picks a dialog by isAsk. When login or the VIP center returns OK and
 * the current user holds valid VIP, onActivityResult forwards the same detail to the live proxy
 * gateway and closes this screen.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemConfirmDialog
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemDialog

abstract class BaseIjkLiveDetailAskProblemActivity : BaseIjkLiveDetailActivity() {

    companion object {
        /**
         * These request codes tie the navigation calls in the helper to the checks in
         * onActivityResult, so they must stay equal.
         */
        const val REQUEST_VIP_CENTER = 122
        const val REQUEST_LOGIN = 123

        /**
         * The login check runs before any dialog, so a guest never sees one. isAsk picks the case:
         * above zero opens the question dialog, exactly zero opens the confirm dialog with the
         * problem text, and any negative value shows the upgrade prompt.
         */
        private fun onAskProblemClick(activity: BaseIjkLiveDetailAskProblemActivity, info: LiveDetailInfo, view: View) {
            if (AppServiceLocator.userHolder.currentUser == null) {
                ARouter.getInstance().build("/user/loginGateway").navigation(activity, REQUEST_LOGIN)
                return  //跳转登录页面
            }
            when {
                info.isAsk > 0 -> {
                    val dialog = LiveAskProblemDialog(activity, info)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
                info.isAsk == 0 -> {
                    LiveAskProblemConfirmDialog(activity,
                            false,
                            info.problem.toString()
                    ).show()
                }
                else -> {
                    // The dialog is not cancelable, so only the close icon or the upgrade button
                    // dismisses it.
                    val builder = androidx.appcompat.app.AlertDialog.Builder(activity, R.style.Translucent_NoTitle)
                    val layout = activity.layoutInflater.inflate(R.layout.dialog_live_chat_room_need, null)
                    builder.setView(layout)
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    val iv_hide = layout.findViewById<ImageView>(R.id.iv_hide)
                    val tv_upgradeVip = layout.findViewById<TextView>(R.id.tv_upgradeVip)

                    iv_hide.setOnClickListener { dialog.dismiss() }
                    tv_upgradeVip.setOnClickListener {                                              //需要升级vip
                        ARouter.getInstance().build("/vip/vipCenter").navigation(activity, REQUEST_VIP_CENTER)
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A login result of OK for a user without valid VIP does nothing, and the screen stays
        // open.
        if ((requestCode == REQUEST_VIP_CENTER || requestCode == REQUEST_LOGIN) && resultCode == Activity.RESULT_OK) {
            val user = AppServiceLocator.userHolder.currentUser
            if (user != null && user.isVipValid()) {                     //vip专享中
                ARouter.getInstance().build("/liveProxy/gateway")
                        .withParcelable("detail", getVideoInfo())
                        .navigation()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = getVideoInfo()
        if (info.isPolyvLive) {
            binding.flAskProblem.visibility = View.GONE
        } else {
            // For example, a live, non-Polyv stream with isAsk -2 hides the button. With isAsk -1
            // it shows the button with the need-VIP label.
            binding.flAskProblem.visibility = if (info.isLiving && info.isAsk != -2) View.VISIBLE else View.GONE
        }



        binding.tvAskProblem.setText(if (info.isAsk == -1) R.string.liveChatRoom_askProblem_needVip
        else
            R.string.liveChatRoom_askProblem)
        binding.flAskProblem.setOnClickListener {
            onAskProblemClick(this, info, it)
        }

        // Hide the ask-problem tip after 5 seconds
        postRunnableDelayed(Runnable {
            // Only the label is hidden; the flAskProblem frame stays visible and clickable.
            binding.tvAskProblem.visibility = View.GONE
        }, 5000L)
    }



}
