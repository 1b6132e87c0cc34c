/*
 * Adds a message button with a badge to the user-center menu and keeps the badge in line with the
 * server's notification count. In onResume, when a user is logged in, it fetches badge data, keeps
 * it as notifyBadgeEvent and shows a dot or hides the badge; logout clears both. The menu button
 * and the in-page notice button open the message center with the last stored event. The notice
 * button is wired only when the host is not UserCenterActivity. The message center's result
 * decides again whether the dot stays.
 */
package com.torleren.ui.my

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import cn.bingoogolapple.badgeview.BGABadgeAppCompatImageView
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.event.MainNotifyBadgeRefreshEvent
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.messages.MessageCenterActivity
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch

class UserCenterFragment : BaseUserCenterFragment() {

    /**
     * Set in onCreateOptionsMenu; until then every badge update here is skipped.
     */
    private var badgeView: BGABadgeAppCompatImageView? = null

    /**
     * Last fetched badge data, passed to the message center; null before the first fetch and after
     * logout.
     */
    private var notifyBadgeEvent: MainNotifyBadgeRefreshEvent? = null

    override fun bindUser(user: User?) {
        super.bindUser(user)
        // A null user means logout, so stale badge data must not survive into the next login.
        if (user == null) {// 退出登录
            notifyBadgeEvent = null
            badgeView?.hiddenBadge()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the message button never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_user_center, menu)
        menu.findItem(R.id.action_message).run {
            // The custom action view replaces the plain menu icon, so the click is set on the view
            // itself; the cast needs that layout's root to be a BGABadgeAppCompatImageView.
            setActionView(R.layout.menu_user_center_subscribe)
            (actionView as BGABadgeAppCompatImageView).run {
                scaleType = ImageView.ScaleType.CENTER
                // 设置留言通知按钮图片
                setImageResource(R.mipmap.ic_main_my_messages)
                // 设置留言通知按钮点击事件
                setOnClickListener { onMessageButtonClick(it) }

                badgeView = this
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 登录后，检查通知徽标
        AppServiceLocator.userHolder.currentUser?.let {
            lifecycleScope.launch {
                // A null response returns early and keeps the previous badge state.
                val notifyBadge = AppServiceLocator.mainApi.getNotifyBadge().awaitLocalContent() ?: return@launch
                // 更新badge
                notifyBadgeEvent = MainNotifyBadgeRefreshEvent(notifyBadge)

                val count = notifyBadgeEvent?.count() ?: 0
                // A negative count matches neither branch and leaves the badge as it is.
                when {
                    count == 0 -> badgeView?.hiddenBadge()
                    count > 0 -> badgeView?.showCirclePointBadge()// 红点
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compares the exact class, so a subclass of UserCenterActivity counts as a different
        // host.
        if (activity?.javaClass != UserCenterActivity::class.java) {
            viewBinding.btnNotice.setOnClickListener { onNoticeButtonClick(it) }
        } else {
            // 独立的个人中心页中隐藏
            viewBinding.layoutNotice.run { visibility = View.GONE }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val messageCenterLauncher: ActivityResultLauncher<MainNotifyBadgeRefreshEvent?> = registerForActivityResult(
        object : ActivityResultContract<MainNotifyBadgeRefreshEvent?, Int>() {
            override fun createIntent(context: Context, input: MainNotifyBadgeRefreshEvent?): Intent {
                return MessageCenterActivity.createIntent(context, input)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Int {
                // Every code other than RESULT_OK becomes RESULT_CANCELED, so going back hides the
                // badge in onMessageCenterResult.
                return if (resultCode == Activity.RESULT_OK) Activity.RESULT_OK else Activity.RESULT_CANCELED
            }
        },
    ) { onMessageCenterResult(it) }

    /**
     * 0 hides the badge, a positive value shows the dot, and any other value leaves it unchanged.
     */
    private fun onMessageCenterResult(result: Int) {
        when {
            result == 0 -> {
                // 消除badge
                badgeView?.hiddenBadge()
            }
            result > 0 -> {
                // 显示红点
                badgeView?.showCirclePointBadge()
            }
        }
    }

    /**
     * Only a logged-in user reaches the message center; anyone else gets the login gateway.
     */
    private fun onMessageButtonClick(ignore: View) = when {
        userHolder.currentUser != null -> {
            // 消息中心
            messageCenterLauncher.launch(notifyBadgeEvent)
            // 行为统计
            trackPage("notice")
        }
        else -> showLoginGateway()
    }

    /**
     * Same flow as the menu's message button, for the notice button inside the page.
     */
    private fun onNoticeButtonClick(ignore: View) {
        when {
            userHolder.currentUser != null -> {
                // 消息中心
                messageCenterLauncher.launch(notifyBadgeEvent)
                // 行为统计
                trackPage("notice")
            }
            else -> showLoginGateway()
        }
    }
}
