/*
 * Hosts LetMeTalkFragment under a floating action menu that offers two ways to publish: start a
 * live broadcast or upload a video. Both buttons close the menu and send a user with no account to
 * the login route instead of going on. The live button goes straight to the UserLiveProvider with
 * no topic. The upload button first opens ChooseLiveTopicListActivity and, on its result, passes
 * the chosen LiveSubject to the ShortVideoProvider. Both providers are looked up by ARouter path
 * at the moment of use.
 */
package com.torleren.ui.liveTopic.letMeTalk

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.AccountManager
import com.torleren.base.app.ShortVideoProvider
import com.torleren.base.app.UserLiveProvider
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.component_letmetalk.R
import com.torleren.component_letmetalk.databinding.ActivityLetMeTalkBinding
import com.torleren.module.UserHolder
import com.torleren.ui.liveTopic.ChooseLiveTopicListActivity
import com.torleren.util.kotlin.viewBinding

open class LetMeTalkActivity : BaseFragmentContentActivity<LetMeTalkFragment>() {

    companion object {
        /**
         * requestCode
         */
        private const val REQUEST_CODE_CHOOSE_TOPIC = 100
    }

    /**
     * 用户持有者
     */
    private val userHolder: UserHolder = AccountManager.getUserHolder()

    /**
     * Assigned in initViewBinding and read in onCreate after super.onCreate; because it is
     * lateinit, reading it before assignment throws.
     */
    private lateinit var binding: ActivityLetMeTalkBinding

    override fun initViewBinding() {
        binding = viewBinding(R.layout.activity_let_me_talk, ActivityLetMeTalkBinding::bind)
    }

    override fun createContentFragment() = LetMeTalkFragment()

    /**
     * [ChooseLiveTopicListActivity] 选择话题列表Activity,返回的[LiveSubject]直接用于传递给[ShortVideoProvider.uploadVideo] 即可.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the topic-choice result is handled here; other request codes get just the
        // superclass handling.
        when (requestCode) {
            REQUEST_CODE_CHOOSE_TOPIC -> {
                // A cancelled pick, or a result without data, uploads nothing.
                if (resultCode == RESULT_OK && data != null) {
                    // 如果接收到了选择的话题详情，那么去编辑上传内容
                    val topic = data.getParcelableExtra<LiveSubject>("detail")
                    (ARouter.getInstance().build("/ugc/iProvider")
                        .navigation() as ShortVideoProvider).uploadVideo(this, topic)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //装饰FloatingActionMenu
        setupFabActions(binding.fabMenu, binding.fabLive, binding.fabUpload)
    }

    private fun setupFabActions(
        menu: FloatingActionMenu,
        live: FloatingActionButton,
        upload: FloatingActionButton
    ) {
        // Tapping outside the open menu closes it.
        menu.setClosedOnTouchOutside(true)
        live.setOnClickListener {
            menu.l(true)
            // A logged-out user is routed to login and the action stops, so they must tap again
            // after signing in.
            if (userHolder.getUser() == null) {
                ARouter.getInstance().build("/user/loginImpl").navigation()
                return@setOnClickListener
            }
            publishSubject(null)
        }

        upload.setOnClickListener {
            menu.l(true)
            if (userHolder.getUser() == null) {
                ARouter.getInstance().build("/user/loginImpl").navigation()
                return@setOnClickListener
            }
            // The chosen topic comes back through onActivityResult under
            // REQUEST_CODE_CHOOSE_TOPIC.
            val intent = Intent(this, ChooseLiveTopicListActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_TOPIC)
        }
    }


    /**
     * 接入直播
     *
     * @param liveSubject
     */
    @SuppressLint("CheckResult")
    private fun publishSubject(liveSubject: LiveSubject?) {
        // The provider is fetched on each call rather than held, and this activity fills both of
        // startLive's first two arguments.
        val iLiveProvider = ARouter.getInstance().build("/userLive/iProvider").navigation() as UserLiveProvider
        iLiveProvider.startLive(this, this, liveSubject)
    }
}
