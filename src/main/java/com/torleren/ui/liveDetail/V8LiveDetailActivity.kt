/*
 * Shows the detail screen for one live event, using the LiveDetailInfo passed in the intent, and
 * guides the reserve button through login, reservation and payment checks. The
 * LiveDetailViewHolder draws the content and forwards its reserve action to onSubmitClick. Each
 * check that passes ends in showQuestionnaireOrSubmit, which either opens a questionnaire dialog
 * or reserves and then reloads the room stats. The login, VIP and pay-hint screens are opened for
 * a result, and onActivityResult either resumes that flow or opens the live room. liveDetailInfo
 * is shared by all of these steps and is changed along the way, so a later pass through
 * onSubmitClick skips the steps already done.
 */
package com.torleren.ui.liveDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityV8LiveDetailBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.liveDetail.questionnaire.LiveQuestionnaireDialogFragment
import com.torleren.ui.share.ShareDialogs
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

class V8LiveDetailActivity : BaseActivity() {

    companion object {

        /**
         * onCreate reads the detail under this key and finishes the screen if it is missing.
         */
        const val DETAIL_EXTRA = "detail"

        /**
         * The album may be null. onActivityResult and the share action read it back under the
         * "liveAlbum" key.
         */
        fun createIntent(
            context: Context,
            liveDetailInfo: LiveDetailInfo,
            liveAlbum: LiveAlbum?
        ): Intent {
            return Intent(context, V8LiveDetailActivity::class.java).apply {
                putExtra(DETAIL_EXTRA, liveDetailInfo)
                putExtra("liveAlbum", liveAlbum)
            }
        }

        /**
         * vip开通跳转Request
         */
        const val REQUEST_VIP = 1

        /**
         * 单场购买跳转Request
         */
        const val REQUEST_PAY_HINT = 2

        /**
         * 登录跳转Request
         */
        const val REQUEST_LOGIN = 3
    }

    /**
     * Purchase and questionnaire steps change this object in place: bought is set to 1 and
     * questionnaire is cleared. onSubmitClick reads both fields, so the next pass goes straight to
     * reserving.
     */
    private lateinit var liveDetailInfo: LiveDetailInfo

    private lateinit var binding: ActivityV8LiveDetailBinding

    private lateinit var detailHelper: LiveDetailViewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindActivityWithBlock(this, R.layout.activity_v8_live_detail, ActivityV8LiveDetailBinding::bind)
        binding.toolbar.title = title
        binding.refreshLayout.setOnApplyWindowInsetsListener(this::onApplyInsets)

        // With no detail extra the screen finishes here, before the helper and the menu data are
        // set up.
        liveDetailInfo = intent.getParcelableExtra(DETAIL_EXTRA) ?: run {
            finish()
            return
        }

        binding.refreshLayout.isEnabled = false

        // The anonymous subclass sends the holder's reserve action into onSubmitClick, so every
        // reserve tap goes through the full chain of checks.
        detailHelper = object : LiveDetailViewHolder(binding, liveDetailInfo, supportFragmentManager) {
            override fun performReserve() {
                onSubmitClick()
            }
        }
        detailHelper.bindView()

        loadRadioTitle()
        // The result callbacks are set on each dialog fragment as it attaches to this manager, so
        // the lambdas write to this activity's liveDetailInfo.
        supportFragmentManager.addFragmentOnAttachListener(::attachDialogCallbacks)
    }

    private fun onApplyInsets(v: View, insets: WindowInsets): WindowInsets {
        return insets
    }

    /**
     * 附加[DialogFragment]相关回调
     */
    private fun attachDialogCallbacks(manager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is V8LiveDetailExchangeDialogFragment -> {
                // When hasAuth is false nothing happens. When it is true, the flow goes on with
                // the dialog's type and the event is marked as bought.
                fragment.resultCallback = {
                        hasAuth, type -> if (hasAuth) {
                    showQuestionnaireOrSubmit(type)
                    // 已交换激活码，已经购买，视作已经买过相同处理
                    liveDetailInfo.livePay?.bought = 1
                }
                }
            }
            is LiveQuestionnaireDialogFragment -> {
                // Questionnaire is cleared before calling onSubmitClick again. On that second
                // pass, showQuestionnaireOrSubmit sees it empty and reserves instead of reopening
                // the dialog.
                fragment.dismissCallback = { done ->
                    if (done) {
                        liveDetailInfo.questionnaire = null
                        // 提交完成后，重新直接提交
                        onSubmitClick()
                    }
                }
            }
        }
    }

    /**
     * 显示调查问卷或直接提交预约函数。
     */
    private fun showQuestionnaireOrSubmit(type: String) {
        // 是否存在调查问卷
        val questionnaire = liveDetailInfo.questionnaire
        if (questionnaire.isNullOrEmpty()) {
            LifecycleScopeRegistry.coroutineScope(this@V8LiveDetailActivity).launch {
                // The label is set only after reserve returns true. It reads isReservation at that
                // point, so it shows whatever state the reservation call left behind.
                if (LiveReservationHelper.reserve(this@V8LiveDetailActivity, liveDetailInfo, type)) {
                    if (liveDetailInfo.isReservation) {
                        binding.detailContent.tvV8Submit.setText(R.string.liveDetailLiveItem_submitCancel)
                    } else {
                        binding.detailContent.tvV8Submit.setText(R.string.liveDetailLiveItem_submit)
                    }
                    loadRoomStats()
                }
            }
        } else {
            // The type is not passed to the dialog. After the questionnaire is done, the flow
            // comes back through onSubmitClick, which passes "default".
            LiveQuestionnaireDialogFragment.Factory.newInstance(liveDetailInfo)
                .show(supportFragmentManager, "LiveQuestionnaireDialogFragment")
        }
    }

    private fun loadRadioTitle() {
        // The view stays hidden unless the request returns a title that is not blank. Then it is
        // shown and starts scrolling.
        val root = binding.detailContent.tvRadio.root
        LifecycleScopeRegistry.coroutineScope(this).launch {
            // A null result from awaitLocalContent leaves the view untouched.
            AppServiceLocator.liveApi.getLiveRadio(liveDetailInfo.id, liveDetailInfo.action).awaitLocalContent()?.let {
                if (it.title.isNullOrBlank()) {
                    return@launch
                }
                root.visibility = View.VISIBLE
                root.text = it.title
                root.startScroll()
            }
        }
    }

    /**
     * 点击预约
     */
    private fun onSubmitClick() {
        // 是否登录
        if (AppServiceLocator.userHolder.currentUser == null) {
            // A successful login comes back to onActivityResult under REQUEST_LOGIN. That case
            // falls into the else branch there, which opens the live room.
            ARouter.getInstance().build("/user/loginGateway")
                .navigation(this@V8LiveDetailActivity, REQUEST_LOGIN)
            return
        } else if (liveDetailInfo.isReservation) {// 进行中的预约
            // 是否存在调查问卷
            showQuestionnaireOrSubmit("default")
            return
        } else if (liveDetailInfo.payType == 0) {// 免费
            // 是否存在调查问卷
            showQuestionnaireOrSubmit("default")
            return
        } else {
            // Pay types are 1 for VIP, 2 for paid and 3 for exchange code. Any other non-zero
            // value matches no branch, so the tap does nothing.
            when (liveDetailInfo.payType) {
                //VIP
                1 -> {
                    if (liveDetailInfo.isVipValid()) {
                        // 是否存在调查问卷
                        showQuestionnaireOrSubmit("default")
                        return
                    } else {
                        // A VIP event already bought as a single purchase counts as unlocked even
                        // when VIP is not valid.
                        if (liveDetailInfo.livePay?.bought == 1) {
                            // 是否存在调查问卷
                            showQuestionnaireOrSubmit("default")
                            return
                        }
                        // 是否可以非VIP用户购买
                        if (liveDetailInfo.livePay?.isAllowNormalUserPay() == true) {
                            // Non-VIP users may buy this event on its own, so the pay hint opens.
                            // Its OK result comes back as REQUEST_PAY_HINT.
                            ARouter.getInstance().build("/liveDetail/payHint")
                                .withInt("id", liveDetailInfo.id)
                                .withString("title", liveDetailInfo.title)
                                .withParcelable("detail", liveDetailInfo.livePay)
                                .navigation(this@V8LiveDetailActivity, REQUEST_PAY_HINT)
                            return
                        } else {
                            // 跳转VIP
                            ARouter.getInstance().build("/vip/vipCenter")
                                .navigation(this@V8LiveDetailActivity, REQUEST_VIP)
                            return
                        }
                    }
                }
                //付费
                2 -> {
                    if (liveDetailInfo.livePay?.bought == 1) {
                        // 是否存在调查问卷
                        showQuestionnaireOrSubmit("default")
                        return
                    }
                    ARouter.getInstance().build("/liveDetail/payHint")
                        .withInt("id", liveDetailInfo.id)
                        .withString("title", liveDetailInfo.title)
                        .withParcelable("detail", liveDetailInfo.livePay)
                        .navigation(this@V8LiveDetailActivity, REQUEST_PAY_HINT)
                    return
                }
                //兑换码
                3 -> {
                    if (liveDetailInfo.livePay?.bought == 1) {
                        // 是否存在调查问卷
                        showQuestionnaireOrSubmit("default")
                        return
                    }
                    // This tap shows the dialog and nothing more. The flow goes on in the
                    // resultCallback set by attachDialogCallbacks.
                    V8LiveDetailExchangeDialogFragment.newInstance(liveDetailInfo)
                        .show(supportFragmentManager, "DialogV8LiveDetailExchange")
                }
            }
        }
    }

    private fun loadRoomStats() {
        LifecycleScopeRegistry.coroutineScope(this@V8LiveDetailActivity).launch {
            // The detail is fetched again to get fresh reservation numbers. A null result leaves
            // the labels as they were.
            val detail = AppServiceLocator.liveApi.getLiveDetail(liveDetailInfo.id)
                .awaitLocalContent() ?: return@launch

            binding.detailContent.tvV8Contain.text = getString(R.string.liveDetailLiveItem_submitNumber, detail.rnum)
            binding.detailContent.tvV8Rtips.text = detail.rtips

            // 更新预约数
            if (liveDetailInfo.rperson != null) {
                // The reserved-persons row is only rebound when the detail in memory has rperson
                // set.
                detailHelper.bindReservedPersons()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored, so the user stays on this screen with nothing
        // changed.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // A VIP or pay-hint screen returning OK counts as access granted. The flow continues,
            // and the event is marked as bought so later taps skip payment.
            REQUEST_VIP, REQUEST_PAY_HINT -> {
                // 是否存在调查问卷
                showQuestionnaireOrSubmit("default")
                // 已经购买，视作已经买过相同处理
                liveDetailInfo.livePay?.bought = 1
                return
            }
            else -> {
                //跳转去到直播间
                val liveAlbum = intent.getParcelableExtra<LiveAlbum>("liveAlbum")
                startActivity(LiveDetailProxyActivity.createIntent(this@V8LiveDetailActivity, liveDetailInfo, liveAlbum))
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_v8_live_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                val liveAlbum = intent.getParcelableExtra<LiveAlbum>("liveAlbum")
                ShareDialogs.forLive(liveDetailInfo, liveAlbum).show(supportFragmentManager, "CommonShareFactory")
            }
        }
        // Returns the super result even after the share dialog has been shown.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Stops the countdown while the screen is in the background. onResume starts it again.
        detailHelper.cancelCountdown()
    }

    override fun onResume() {
        super.onResume()

        detailHelper.startCountdown()
        // 是否已经预约
        if (liveDetailInfo.isReservation) {
            // The button label and colour are set again from liveDetailInfo each time the screen
            // comes back to the foreground.
            binding.detailContent.tvV8Submit.setText(R.string.liveDetailLiveItem_submitCancel)
            binding.detailContent.tvV8Submit.setTextColor(Color.WHITE)
        } else {
            binding.detailContent.tvV8Submit.setText(R.string.liveDetailLiveItem_submit)
            binding.detailContent.tvV8Submit.setTextColor(Color.WHITE)
        }
    }
}
