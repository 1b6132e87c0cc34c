/*
 * Shows the pre-quiz screen for a scheduled live answer session: the current quiz state is
 * fetched, shown and counted down to its start. One shared Answer instance holds that state.
 * loadAnswer copies server data into it, and several handlers change single fields (new_user,
 * live, is_reservation) and then redraw. refreshViews turns views on or off from the logged-in
 * user and that Answer. startCountdown either waits with a delayed runnable or runs a
 * ValueAnimator, depending on how far away the start is. Loading runs on every onResume and on
 * each user LiveData emission, so a login or logout redraws the screen.
 */
package com.torleren.ui.answer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.common.dialog.InputDialogBuilder
import com.common.image.ImageBindingAdapter
import com.common.net.NetErrorHandler
import com.common.net.RxSchedulers
import com.common.net.error.ApiException
import com.common.user.account.AccountManager
import com.common.user.account.ReservationHelper
import com.common.util.BeanUtils
import com.common.util.ToastUtils
import com.common.util.time.DateFormatter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.lifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.answer.Answer
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.component_answer.R
import com.torleren.component_answer.databinding.ActivityAnswerReadyBinding
import com.torleren.module.UserHolder
import com.torleren.ui.answer.live.AnswerActivity
import com.torleren.util.kotlin.setContentBinding
import extensions.text.spans.appendWithSpan
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class AnswerReadyActivity : StatisticsActivity() {

    private val userHolder: UserHolder = AccountManager.userHolder()

    /**
     * Same API source that sendInviteCode gets by calling AccountManager.api() directly.
     */
    private val repository = AccountManager.api()

    /**
     * 邀请码
     */
    @SuppressLint("CheckResult")
    private fun sendInviteCode(inviteDialog: DialogInterface, input: EditText, code: String) {
        // This dialog blocks all dismissal until the request ends. On failure,
        // NetErrorHandler.withDialog receives it.
        val progress = ProgressDialog(this)
        progress.setCanceledOnTouchOutside(false)
        progress.setCancelable(false)
        progress.show()
        AccountManager.api().submitInviteCode(code)
            .compose(RxSchedulers.io())
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The invite dialog is closed only on success, so after an error it stays open
                    // for another try.
                    inviteDialog.dismiss()
                    progress.dismiss()
                    // Clearing new_user and redrawing first updates the screen at once. The full
                    // reload that follows then brings the rest of the data up to date.
                    answer.new_user = 0
                    refreshViews(userHolder.currentUser(), answer)
                    ToastUtils.show(this, R.string.answer_inputInviteSuccess)
                    loadAnswer()
                },
                NetErrorHandler.withDialog(progress)
            )
    }

    /**
     * 刷新界面信息
     */
    private fun refreshViews(user: User?, answer: Answer) {
        // Recomputes every visibility from scratch, so it can be called after any change to user
        // or answer. The isPreparing group is the reward pool and countdown; isStarted and
        // isCannotJoin pick the status area.
        with(binding) {
            //用户头像
            ImageBindingAdapter.loadImage(ivHeaderImg, user?.headimgurl, R.drawable.default_head_icon)
            //奖金池标题
            tvRewardTitle.isVisible = answer.isPreparing
            //奖金池
            tvReward.isVisible = answer.isPreparing
            tvReward.text = getString(R.string.answer_rewardNum, answer.award)
            //倒计时标题
            tvCountdownTitle.isVisible = answer.isPreparing
            //倒计时
            tvCountdown.isVisible = answer.isPreparing
            //分割线0
            vDiv0.isVisible = answer.isPreparing
            
            //登录入口
            tvLoginToAnswer.isVisible = user == null && !answer.isCannotJoin
            //预约提醒
            tvAlert.isVisible = user != null && answer.canReservation()
            //答题中
            llAnswering.isVisible = user != null && answer.isStarted
            //直播中
            tvStarted.isVisible = answer.isStarted
            //直播中
            tvStarted.isVisible = answer.isStarted
            //不可参与时显示
            tvStopped.isVisible = answer.isCannotJoin
            // In the included answer panel, a null user shows only the login or non-answer
            // placeholders. A logged-in user sees the reward, ranking, revive-card and invite
            // views instead.
            with(includeAnswer) {
                //未登录，无法参与
                ivNonAnswer.isVisible = user == null && answer.isCannotJoin
                //未登录，有机会
                ivNonLogin.isVisible = user == null && !answer.isCannotJoin
                //未登录，有机会
                tvNonLogin.isVisible = user == null && !answer.isCannotJoin

                //答题区域中的其他View，在登录时才显示
                vReward.isVisible = user != null
                tvMyRewardTitle.isVisible = user != null
                tvMyReward.isVisible = user != null
                tvMyReward.text = getString(R.string.answer_rewardNum, answer.curr_award)
                vDiv1.isVisible = user != null
                vRanking.isVisible = user != null
                tvRankingTitle.isVisible = user != null
                tvRanking.isVisible = user != null
                tvRanking.text = answer.rank
                vDiv2.isVisible = user != null
                tvRevive.isVisible = user != null
                tvRevive.text = getString(R.string.answer_rewardNum, answer.card_num.toString())
                tvReviveHint.isVisible = user != null
                tvInvite.isVisible = user != null
                // The invite-code entry depends only on the answer's new-user state, not on login.
                tvInviteInput.isVisible = answer.isNewUser
            }
        }
    }

    /**
     * Each call first drops any pending countdownRunnable, so repeated loads (every onResume)
     * never stack timers. Example: surplus 5400 shows the start date and time, then after
     * (5400-3600)*1000 = 1800000 ms the runnable calls startCountdown(3600). That call takes the
     * animated branch for the final hour.
     */
    private fun startCountdown(surplus: Int) {
        removeCallbacks(countdownRunnable)
        when {
            //结束
            surplus < 0 -> Unit
            //直播开始
            surplus == 0 -> {
                // Zero means the session has started; marking it live locally switches the view to
                // the started state without another fetch.
                answer.live = 1
                refreshViews(userHolder.currentUser(), answer)
            }
            //距开播超过一小时，不使用动画
            surplus > 3600 -> {
                binding.tvCountdownTitle.setText(R.string.answer_nextAnswer)
                val builder = SpannableStringBuilder()
                // start_time is in seconds, while DateUtils and DateFormatter take milliseconds.
                val l = answer.start_time * 1000L
                builder.append(
                        DateUtils.getRelativeTimeSpanString(
                                l, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS,
                        DateUtils.FORMAT_SHOW_DATE)
                )
                builder.append(' ')
                // The start time is appended 1.2 times larger after the relative day text.
                builder.appendWithSpan(DateFormatter.format(l, "HH:mm"), RelativeSizeSpan(1.2f))
                binding.tvCountdown.text = builder
                //等待更新
                postDelayed(countdownRunnable, (surplus - 3600) * 1000L)
            }
            else -> {
                binding.tvCountdownTitle.setText(R.string.answer_countdown)
                // The lazy property is read once into a local for the steps below.
                val animator = animator
                // Listeners are removed before cancel, because cancel also fires onAnimationEnd.
                // Otherwise an earlier countdown's end listener could mark the session live too
                // early.
                animator.removeAllListeners()
                animator.cancel()
                // The animator counts down from surplus to 0 over surplus seconds, so each
                // animated value is the remaining seconds. The update listener, which
                // removeAllListeners does not clear, shows it as elapsed time (e.g. 125 shows as
                // 2:05).
                animator.setIntValues(surplus, 0)
                animator.duration = surplus * 1000L
                animator.addListener(object :AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        //直播开始
                        answer.live = 1
                        refreshViews(userHolder.currentUser(), answer)
                    }
                })
                animator.start()
            }
        }
    }

    /**
     * Fired one hour before start by the far-future branch, it hands over to the animated
     * countdown.
     */
    private val countdownRunnable = Runnable {
        startCountdown(3600)
    }

    private val animator by lazy{
        ValueAnimator.ofInt(0, 0).apply {
            // A null interpolator makes ValueAnimator interpolate linearly, so the shown seconds
            // fall at a steady rate.
            interpolator = null
            addUpdateListener {
                val s1 = DateUtils.formatElapsedTime((it.animatedValue as Int).toLong())
                binding.tvCountdown.text = s1
            }
        }
    }

    /**
     * Each success fills the shared answer, redraws, and restarts the countdown from the fresh
     * surplus_second. This replaces any running timer or animation.
     */
    @SuppressLint("CheckResult")
    private fun loadAnswer() {
        val progress = ProgressDialog(this)
        progress.setCanceledOnTouchOutside(false)
        progress.show()
        // The lifecycle binding ties the request to this activity.
        repository.fetchAnswer()
                .compose(RxSchedulers.io())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            progress.dismiss()
                            // BeanUtils.copy is called with the shared answer and the response
                            // content. Click handlers later pass the same answer object to other
                            // screens.
                            BeanUtils.copy(answer, it.content)
                            refreshViews(userHolder.currentUser(), answer)
                            startCountdown(answer.surplus_second)
                        },
                        NetErrorHandler.withDialog(progress)
                )
    }

    @SuppressLint("CheckResult")
    private fun reserveAnswer() {
        val progress = ProgressDialog(this)
        progress.setMessage(getString(R.string.dialog_msg_liveReservationDoing))
        progress.setCanceledOnTouchOutside(false)
        progress.show()
        // When no user is logged in, a failed Single is made in place of the request. The error
        // then goes through the same NetErrorHandler path, which also handles the progress dialog.
        ReservationHelper.prepare(this)
        (
            if (userHolder.currentUser() == null) Single.error<NetResult<Any>>(ApiException("预约功能需要登录")) else repository.reserve(answer.id)
        )
            .compose(RxSchedulers.io())
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    progress.dismiss()
                    // After a reservation succeeds, it is marked locally and the alert view is
                    // redrawn from canReservation().
                    answer.is_reservation = 1
                    refreshViews(userHolder.currentUser(), answer)
                    ToastUtils.show(this, R.string.answer_alertSuccess)
                },
                NetErrorHandler.withDialog(progress)
            )
    }

    private lateinit var binding: ActivityAnswerReadyBinding

    /**
     * A single mutable instance exists for the activity's lifetime; all network results and local
     * state changes are written into it.
     */
    private val answer = Answer()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setContentBinding(R.layout.activity_answer_ready, ActivityAnswerReadyBinding::bind)

        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.tvRule.setOnClickListener {
            startActivity(Intent(this, AnswerRuleActivity::class.java))
        }

        binding.tvReward.setOnClickListener {

            //奖励小于10
            try {
                // If curr_award parses to a number below 10, an info dialog appears instead of the
                // withdraw screen; for example "9.5" shows the dialog and "12" opens
                // AnswerWithdrawActivity. A value that is not a number is ignored and falls
                // through to the withdraw screen.
                val currAward = answer.curr_award!!
                if (currAward.toFloat() < 10) {
                    val dialog = AnswerDialog(this)
                    dialog.setTitle(R.string.answer_withdraw)
                    dialog.setMessage(R.string.answer_withdrawMsg)
                    dialog.setPositiveText(R.string.answer_withdrawOk)
                    dialog.show()
                    return@setOnClickListener
                }
            } catch (ignored: NumberFormatException) {
            }
            startActivity(Intent(this, AnswerWithdrawActivity::class.java))
        }

        //我的奖励列表
        binding.includeAnswer.vRanking.setOnClickListener {
            startActivity(Intent(this, AnswerRewardListActivity::class.java))
        }

        //邀请好友
        binding.includeAnswer.tvInvite.setOnClickListener {
            startActivity(AnswerInviteActivity.createIntent(this, answer))
        }

        //复活卡
        binding.includeAnswer.tvInviteInput.setOnClickListener {
            showInviteDialog()
        }

        //答题
        binding.llAnswering.setOnClickListener {
            // The gate is checked in order: no user opens login, a user without a mobile number
            // opens mobile binding, and only then does the live quiz start.
            val user = userHolder.currentUser()
            if (user == null) {
                ARouter.getInstance().build("/user/loginImpl").navigation()
            } else if (!user.hasMobile()) {
                ARouter.getInstance().build("/user/bindMobile").navigation()
            } else {
                startActivity(AnswerActivity.createIntent(this, answer))
            }
        }

        //预约
        binding.tvAlert.setOnClickListener {
            reserveAnswer()
        }

        binding.includeAnswer.tvNonLogin.setOnClickListener {
            ARouter.getInstance().build("/user/loginImpl").navigation()
        }
        //登录链接到登录
        binding.tvLoginToAnswer.setOnClickListener {
            ARouter.getInstance().build("/user/loginImpl").navigation()
        }

        //提示文字
        binding.includeAnswer.tvReviveHint.text = SpannableStringBuilder().apply {
            appendWithSpan("复活卡：", ForegroundColorSpan(0xFF333333.toInt()))
            append("额外机会，答错不被淘汰")
        }

        // The first draw uses the still-empty answer until loadAnswer fills it.
        refreshViews(userHolder.currentUser(), answer)

        // Each user change triggers a reload, so the login-dependent views and answer data follow
        // the account.
        AccountManager.userHolder().userLiveData().observe(this,
            Observer<User?> {
                loadAnswer()
            })

        binding.answeringView.setSpeed(1.5f)
    }

    override fun onResume() {
        super.onResume()
        loadAnswer()
    }

    override fun onDestroy() {
        // Listeners are removed before cancel here too, so ending the animation on destroy does
        // not run the live-state refresh.
        animator.removeAllListeners()
        animator.cancel()
        super.onDestroy()
    }

    private fun showInviteDialog() {
        val dialog = InputDialogBuilder(this)
                .icon(R.mipmap.ic_answer_revive_small)
                .title(R.string.answer_inputInvite)
                .hint(R.string.answer_inputInviteHint)
                .withInput()
        dialog.positiveButton(R.string.answer_inputInviteOk) { di, _ ->
            val s = dialog.editText().text.toString()
            // Empty input only shows a toast and sends nothing.
            if (s.isEmpty()) {
                ToastUtils.show(dialog.context(), R.string.answer_inputInviteCodeEmpty)
            } else {
                //隐藏键盘
                val inputMethodManager =
                        dialog.context().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden and focus cleared before the request, so the keyboard is
                // not left over the progress dialog.
                inputMethodManager.hideSoftInputFromWindow(
                        dialog.editText().windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                )
                dialog.editText().clearFocus()
                //发送请求
                sendInviteCode(di, dialog.editText(), s)
            }
        }.show()
    }

    companion object {
        /**
         * Takes no extras; the screen loads all its data itself in onResume.
         */
        fun createIntent(context: Context): Intent = Intent(context, AnswerReadyActivity::class.java)
    }
}
