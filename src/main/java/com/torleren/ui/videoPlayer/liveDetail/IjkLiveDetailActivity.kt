/*
 * Runs a live-detail screen. On creation it reads the live info and may pop a questionnaire
 * dialog. For "live" sessions that need no payment, it fetches a red envelope and a lottery
 * questionnaire and hooks chat-room pushes for both; each popup passes a presenter record check
 * and is skipped in landscape. Each live-info update from the view model rebuilds a horizontal
 * list of related sessions, and tapping one swaps the intent and recreates the page. Every
 * LivePlayerControl call is forwarded to a lazily built delegate.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.module.LiveOperationPrefs
import com.torleren.module.PlayRecordHelper
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.liveDetail.LiveLotteryQuestionnaireDialog
import com.torleren.ui.liveDetail.questionnaire.LiveQuestionnaireDialogFragment
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.view.OrientationUtils
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import player.LivePlayerControl

/**
 * 直播详情
 */
class IjkLiveDetailActivity : BaseIjkLiveDetailAskProblemActivity(), LivePlayerControl {

    companion object {

        /**
         * Besides packing the extras, this saves a play record as soon as the intent is built when
         * a talker is given. Talker duration is scaled to milliseconds, so 90 becomes 90000, and
         * this happens whether or not the intent is ever started.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            info: LiveDetailInfo,
            talker: Talker? = null,
            liveAlbum: LiveAlbum? = null
        ): Intent {
            return Intent(context, IjkLiveDetailActivity::class.java)
                .apply {
                    putExtra("detail", info)
                    putExtra("liveAlbum", liveAlbum)
                    if (talker != null) {
                        PlayRecordHelper.savePlayRecord(info, talker.duration * 1000L, -1L)
                    }
                }
        }
    }

    /**
     * Each popup path first calls a record method on this object, and a false result stops the
     * popup.
     */
    private val presenter by lazy {
        LiveOperationPrefs(this)
    }

    /**
     * Built on first use, which is the first player-control call, and then registered once for
     * fragment lifecycle callbacks, including child fragments, since the flag is true.
     */
    private val homeProtocol by lazy {
        PolyvHomeProtocolDelegate(supportFragmentManager)
            .also { supportFragmentManager.registerFragmentLifecycleCallbacks(it, true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = getVideoInfo()
        // 弹出问卷
        val questionnaire = info.questionnaire
        // The entry questionnaire is shown only when the list is non-null, non-empty and the
        // content needs no payment.
        if (!questionnaire.isNullOrEmpty() && !info.needPayToPlay()) {
            LiveQuestionnaireDialogFragment.newInstance(info)
                .show(supportFragmentManager, "LiveQuestionnaireDialogFragment")
        }
        if (info.action == "live" && !info.needPayToPlay()) {
            // The two fetches run as separate coroutines, so neither waits for the other and their
            // popups may appear in either order. A null result shows nothing.
            coroutineScope.launch {
                val redEnvelopeModel: RedEnvelopeModel? =
                    AppServiceLocator.liveApi.getRedEnvelopeModel(info.id).awaitLocalContent()
                if (redEnvelopeModel != null) {
                    showRedEnvelope(redEnvelopeModel)
                }
            }
            coroutineScope.launch {
                val questionnaire: LiveLotteryQuestionnaire? =
                    AppServiceLocator.mainApi.getLuckDraw(info.id).awaitLocalContent()
                if (questionnaire != null) {
                    showLotteryQuestionnaire(questionnaire)
                }
            }
            // 红包、开奖问卷
            chatRoom.onRedEnvelope = { redEnvelopeModel ->
                postAction { showRedEnvelope(redEnvelopeModel) }
            }
            // Survey pushes, like red envelope pushes, are handed to postAction and then go
            // through the same gating as the fetched questionnaire.
            chatRoom.onSurvey = { questionnaire ->
                postAction { showLotteryQuestionnaire(questionnaire) }
            }
        }
        // Unlike the hooks above, the error toast is wired for every action, not only "live".
        chatRoom.onError = { errorMsg ->
            ToastUtil.showToast(this, errorMsg)
        }
        // Fires on each live-info update, so the related list below is rebuilt every time.
        viewModel.liveInfo.observe(this, ::onVideoDetailInfoRefresh)

        // 问卷关闭后：结果为true时跳转直播网关，随后关闭当前页面
        supportFragmentManager.addFragmentOnAttachListener { fm, fragment ->
            if (fragment is LiveQuestionnaireDialogFragment) {
                // On dismiss the page always finishes. When the result is true, it first routes to
                // the live gateway with this live id.
                fragment.dismissCallback = {
                    if (it) {
                        ARouter.getInstance().build("/liveProxy/gateway").withInt("id", info.id).navigation()
                    }
                    finish()
                }
            }
        }
    }


    /**
     * 显示开奖问卷。
     */
    fun showLotteryQuestionnaire(questionnaire: LiveLotteryQuestionnaire) {
        // The record call comes before the orientation check, so a questionnaire skipped in
        // landscape has still been recorded.
        if (!presenter.recordLotteryQuestionnaire(questionnaire.st_id)) {
            return
        }
        if (OrientationUtils.isLandscape(this)) {
            return
        }
        // Tapping opens the questionnaire page URL in the web-view route, then closes the dialog.
        object : LiveLotteryQuestionnaireDialog(this, questionnaire) {
            override fun onTapped() {
                ARouter.getInstance().build("/view/webView").withString("url", questionnaire.page).navigation()
                dismiss()
            }
        }.show()
    }

    /**
     * 显示抢红包。
     */
    fun showRedEnvelope(model: RedEnvelopeModel) {
        // An envelope with a null id returns before anything is recorded.
        val envelopId = model.id ?: return
        if (!presenter.recordRedEnvelope(envelopId)) {
            return
        }
        if (OrientationUtils.isLandscape(this)) {
            return
        }
        val dlg = GrabEnvelopeDialogFragment()
        dlg.model = model
        // showNow commits the fragment transaction synchronously rather than queueing it.
        dlg.showNow(supportFragmentManager, "GrabEnvelopeDialogFragment")
    }

    private fun onVideoDetailInfoRefresh(info: LiveDetailInfo) {
        val groupList = binding.rvContent
        val list = info.group
        // With null or a single entry there is nothing to switch to, so the list is hidden. For
        // example, a size of 1 hides it.
        if (list == null || list.size <= 1) {
            groupList.isVisible = false
            return
        }
        groupList.isVisible = true
        // The layout manager, adapter and snap helper are all created anew on each refresh.
        groupList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MultiTypeAdapter(list)
        // The binder receives the intent's current info, read at the moment the list is built.
        adapter.register(LiveDetailInfo::class.java, object : LiveDetailCorrelationBinder(getVideoInfo()) {
            override fun onBeanClick(info: LiveDetailInfo) {
                // No talker is passed, so no play record is saved. recreate() then rebuilds the
                // screen from the new intent's extras.
                setIntent(createIntent(this@IjkLiveDetailActivity, info))
                recreate()
            }
        })
        groupList.adapter = adapter
        GravitySnapHelper(Gravity.START).attachToRecyclerView(groupList)
    }

    /**
     * This and the overrides below only forward to the delegate. The first of them to run triggers
     * its creation.
     */
    override fun getContainerView(): ViewGroup? {
        return homeProtocol.getContainerView()
    }

    override fun setLayoutMode(mode: Int) {
        homeProtocol.setLayoutMode(mode)
    }

    override fun setLiveTitle(title: CharSequence?) {
        homeProtocol.setLiveTitle(title)
    }

    override fun getChatManager(): PolyvChatManager? {
        return homeProtocol.getChatManager()
    }

    override fun setMuted(muted: Boolean) {
        homeProtocol.setMuted(muted)
    }

    override fun getOverlayContainer(): ViewGroup? {
        return homeProtocol.getOverlayContainer()
    }

    override fun setFullScreen(isFullScreen: Boolean) {
        homeProtocol.setFullScreen(isFullScreen)
    }

    override fun getSessionId(): String? {
        return homeProtocol.getSessionId()
    }

    override fun getVideoView(): PolyvCommonVideoView<*, *>? {
        return homeProtocol.getVideoView()
    }

    override fun isPlaying(): Boolean {
        return homeProtocol.isPlaying()
    }

    override fun seekTo(time: Int) {
        homeProtocol.seekTo(time)
    }

    override fun isPlayerReady(): Boolean {
        return homeProtocol.isPlayerReady()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the login request refreshes the view model, and its new
        // live info then reaches the observer registered in onCreate.
        if (requestCode == BaseIjkLiveDetailActivity.loginRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }
    }
}
