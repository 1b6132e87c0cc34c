/*
 * Shows the invite code from an Answer passed in the intent, with a line that names the current
 * user in a highlighted span. A share button opens AnswerInviteShareActivity for the same answer.
 */
package com.torleren.ui.answer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.answer.Answer
import com.torleren.component_answer.R
import com.torleren.component_answer.databinding.ActivityAnswerInviteBinding
import com.torleren.ui.share.AnswerInviteShareActivity
import com.torleren.util.kotlin.setContentViewBinding

import app.core.user.manager.UserManager

import t.d.a.b

/**
 * 邀请码页面
 *
 */
class AnswerInviteActivity : StatisticsActivity() {

    companion object {
        /**
         * The key is private, so createIntent is the only way shown here for a caller to supply
         * the answer this screen needs.
         */
        private const val ANSWER_KEY = "answer"

        @JvmStatic
        fun createIntent(context: Context,
                         answer: Answer): Intent = Intent(context, AnswerInviteActivity::class.java).apply {
            putExtra(ANSWER_KEY, answer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = setContentViewBinding(R.layout.activity_answer_invite, ActivityAnswerInviteBinding::bind)
        // The answer is expected to be present; invite_code is read from it right away without a
        // null check.
        val answer = intent.getParcelableExtra<Answer>(ANSWER_KEY)
        bind.tvInvite.text = answer.invite_code
        bind.tvName.text = SpannableStringBuilder().apply {
            append("使用 ")
            // If there is no current user, the safe call yields null, and toString turns it into
            // the text "null". The color literal is a Long because it is too large for an Int;
            // toInt keeps its low 32 bits as an ARGB value with the alpha in the top byte.
            b(UserManager.getInstance().currentUser()?.username.toString(), ForegroundColorSpan(0xFFF6DF2F.toInt()))
            append(" 的邀请码")
        }
        // 分享
        bind.btnShare.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(view: View) {
                VdsAgent.onClick(this, view)
                // The answer read in onCreate is captured by the listener and passed unchanged to
                // the share screen.
                startActivity(AnswerInviteShareActivity.createIntent(this@AnswerInviteActivity, answer))
            }
        })
    }

}
