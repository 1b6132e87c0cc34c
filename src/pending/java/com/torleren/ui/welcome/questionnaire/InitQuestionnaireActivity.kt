/*
 * Runs a first-launch questionnaire in two stages: a welcome stage whose title and inflated
 * content fade and slide in one after another, then a paged question stage. The InitQuestion
 * passed by newIntent under the "detail" extra drives both stages. onCreate builds the welcome
 * stage, and the welcome button calls enterQuestionnaire, which wires the pager, the page
 * indicators and the answer checks. Choices are held in the isChosen flags of the question beans,
 * and buildAnswersJson reads those flags to build the payload sent from the last page.
 */
package com.torleren.ui.welcome.questionnaire

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import bn.b
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.launcher.InitQuestion
import com.torleren.bean.launcher.Question
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityInitQuestionnaireBinding
import com.torleren.retrofitUtil.ApiUrlConfig
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.IntentExtraDelegate
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.view.asyncinflater.AsyncViewInflater
import com.torleren.view.asyncinflater.ViewInflater
import kotlinx.coroutines.launch
import org.json.JSONArray

class InitQuestionnaireActivity : StatisticsActivity() {

    companion object {

        /**
         * The extra key must match the one read by the initQuestion delegate below, or onCreate
         * finishes at once.
         */
        fun newIntent(context: Context, initQuestion: InitQuestion): Intent {
            return Intent(context, InitQuestionnaireActivity::class.java).apply {
                putExtra("detail", initQuestion)
            }
        }

    }

    /**
     * Read from the "detail" extra written by newIntent; null when the activity is started without
     * it.
     */
    private val initQuestion by IntentExtraDelegate<InitQuestion?>("detail")
    /**
     * Assigned in onCreate before the welcome button can be clicked, so enterQuestionnaire can use
     * it without a check.
     */
    private lateinit var viewBinding: ActivityInitQuestionnaireBinding

    /**
     * Back is ignored unless ApiUrlConfig.useLocalServer is set, so the user cannot leave the
     * questionnaire with the back key in other setups.
     */
    override fun onBackPressed() {
        if (ApiUrlConfig.useLocalServer) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied to a local so the null check below smart-casts; the delegated property itself
        // cannot be smart-cast.
        val initQuestion = this.initQuestion
        // Finishing before the layout is bound means nothing else in onCreate runs without data.
        if (initQuestion == null) {
            finish()
            return
        }
        // Used as the starting downward offset for the title and for every content child, which
        // then slide back to 0.
        val itemHeight = b.h(this, 48F)
        val binding =
            bindActivityWithBlock(R.layout.activity_init_questionnaire, ActivityInitQuestionnaireBinding::bind).also {
                viewBinding = it
            }
        // A transparent divider shown only between children adds blank space of the drawable's set
        // size without drawing anything.
        binding.contentLayout.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setBounds(0, 0, b.e(context, 35F), 0)
                setSize(b.e(context, 35F), 0)
            }
        }
        /*---------------------欢迎界面------------------------*/
        val welcome = initQuestion.welcome
        binding.titleText.text = welcome?.title
        // The welcome message is inflated into contentLayout, whose children are later revealed
        // one by one by animateChild.
        AsyncViewInflater.inflate(binding.contentLayout, welcome?.message, TikTokPage())
        // 第一次载入，需要将内容隐藏，然后才有动画效果
        binding.contentLayout.hideAllChild()
        // The title starts shifted and invisible, then animates back; its end action starts the
        // child chain, so content appears only after the title finishes.
        binding.titleText.translationY = itemHeight
        binding.titleText.alpha = 0F
        binding.titleText.animate()
            .alpha(1F)
            .translationY(0F)
            .setStartDelay(300)
            .setDuration(700)
            .withEndAction {
                animateFirstChild(binding, itemHeight)
            }.start()
        binding.welcomeOkButton.setOnClickListener { onStartClick(initQuestion) }
    }

    private fun onStartClick(initQuestion: InitQuestion) {
        enterQuestionnaire(initQuestion)
    }

    /**
     * 进入问卷
     */
    private fun enterQuestionnaire(initQuestion: InitQuestion) {
        viewBinding.apply {
            welcomeLayout.visibility = View.GONE
            questionsLayout.visibility = View.VISIBLE
        }

        // Each pager item is one page's List<Question>, which is why the binder is registered
        // under List::class.
        val adapter = MultiTypeAdapter(initQuestion.questions).apply {
            register(List::class.java, QuestionListBinder())
        }
        val binding = viewBinding
        binding.contentPager.adapter = adapter
        // Keeps every page attached at once, one page per question list.
        binding.contentPager.offscreenPageLimit = adapter.itemCount
        binding.indicatorLayout.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setBounds(0, 0, b.e(this@InitQuestionnaireActivity, 3F), 0)
                setSize(b.e(this@InitQuestionnaireActivity, 3F), 0)
            }
        }
        // Inflates one indicator ImageView per page. bind is empty, so selection is shown only
        // through the isSelected flag set by the page callback.
        ViewInflater.inflateViewsAsync(binding.indicatorLayout, initQuestion.questions, object : ViewInflater.InflatingAdapter<LinearLayout, Any?> {

            override fun matches(view: View): Boolean {
                return view is ImageView
            }

            override fun createView(inflater: LayoutInflater, container: LinearLayout): View {
                return ImageView(container.context).apply {
                    setImageResource(R.drawable.ic_init_questionnaire_indicator)
                    scaleType = ImageView.ScaleType.FIT_XY
                }
            }

            override fun bind(contentView: View, data: Any?) {
            }
        })
        binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorLayout.apply {
                    for (index in 0 until childCount) {
                        val child = getChildAt(index)
                        val selected = index == position
                        if (child.isSelected != selected) {
                            child.isSelected = selected
                            // 选中状态改变后重新布局
                            child.requestLayout()
                        }
                    }
                }

                // On the last page the button label changes to the finish text; other pages use
                // the next-step string.
                if (position == adapter.itemCount - 1) {
                    binding.questionOkButton.text = "开启心智之旅"
                } else {
                    binding.questionOkButton.setText(R.string.nextStep)
                }
            }
        })

        // Stops forward paging past an unanswered page: when page N is selected, page N-1 is
        // checked. Example: swiping from an unanswered page 0 to page 1 shows the toast and posts
        // a return to page 0. The post defers the page change until after the current callback.
        binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    return
                }
                val previousPosition = position - 1
                val previousPositionQuestions = initQuestion.questions[binding.contentPager.currentItem - 1]
                // A page counts as answered if at least one question on it, or one of its
                // sub-questions, has a chosen answer; not every question needs one.
                val hasChosen = previousPositionQuestions.firstOrNull {
                    it.answer?.any { answer -> answer.isChosen } == true
                            || it.subQuestions?.any { subQuestion -> subQuestion.answer?.any { answer -> answer.isChosen } == true } == true
                }
                if (hasChosen == null) {
                    ToastUtil.show(this@InitQuestionnaireActivity, "您还没有选择答案哦～")
                    // 修改 position
                    binding.contentPager.post {
                        binding.contentPager.setCurrentItem(previousPosition)
                    }
                }
            }
        })
        // The button checks the current page with the same rule as the swipe check, then either
        // advances or, on the last page, submits.
        binding.questionOkButton.setOnClickListener {
            val currentItemQuestions = initQuestion.questions[binding.contentPager.currentItem]
            val hasChosen = currentItemQuestions.firstOrNull {
                it.answer?.any { answer -> answer.isChosen } == true
                        || it.subQuestions?.any { subQuestion -> subQuestion.answer?.any { answer -> answer.isChosen } == true } == true
            }
            if (hasChosen == null) {
                ToastUtil.show(this@InitQuestionnaireActivity, "您还没有选择答案哦～")
                return@setOnClickListener
            }
            if (binding.contentPager.currentItem + 1 == adapter.itemCount) {
                val json = buildAnswersJson(initQuestion.questions)
                // Disabled while the request runs so repeated taps send only one submission; the
                // finally block turns it back on whether the call succeeds, returns false or
                // throws.
                binding.questionOkButton.isEnabled = false
                this@InitQuestionnaireActivity.lifecycleScope.launch {
                    try {
                        // The activity finishes only when awaitSuccess returns true; otherwise the
                        // user stays on the last page and can tap again.
                        if (AppServiceLocator.getApi().submitAnswer(json).awaitSuccess()) {
                            finish()
                        }
                    } finally {
                        binding.questionOkButton.isEnabled = true
                    }
                }
            } else {
                // Moving forward triggers the page callback, which then checks the page just left.
                binding.contentPager.currentItem = binding.contentPager.currentItem + 1
            }
        }
    }

    /**
     * 生成带提交的答案。
     *
     * ## 说明
     *
     * 用户答案用 JSONArray (字符串类型)表示。规则如下：
     *
     * * 普通题目 `p${页数索引}_q${questionId}:${用户选择答案 id 列表，多个答案用,分割}`
     * * 子题目（题目 id 为空时逐个提交） `p${页数索引}_q${subQuestionId}:${用户选择答案 id 列表，多个答案用,分割}`
     * * 子题目（题目 id 不为空时合并提交） `p${页数索引}_q${questionId}:${所有子题目的用户选择答案 id 列表，多个答案用,分割}`
     *
     * @return 需要提交的答案列表JSON字符串。
     */
    private fun buildAnswersJson(questions: List<List<Question>>): String {

        // Joins the ids of chosen answers with commas. An empty or fully unchosen list gives "",
        // and a null list gives null, which appears as the text null when interpolated.
        fun List<Question.Answer>?.toAnswerListString(): String? {
            // 若多个答案，多个答案 id 间用，分割
            return this?.filter { it.isChosen }?.map { it.id }?.joinToString(",")
        }

        val answers = arrayListOf<String>()
        // pageIndex is the zero-based position of the page in questions and becomes the p prefix
        // of every entry from that page.
        questions.mapIndexed { pageIndex, pageQuestions ->
            answers.addAll(pageQuestions.flatMapIndexed { _, question ->
                val subQuestions = question.subQuestions

                when {
                    !subQuestions.isNullOrEmpty() -> {
                        // 一个复杂题目
                        val questionId = question.id
                        // Example with a blank id: sub-questions 3 and 4 on page 1 produce two
                        // entries, "p1_q3:..." and "p1_q4:...".
                        if (questionId.isNullOrBlank()) {
                            // 空 id，所有子题目单独提交。
                            subQuestions.map {
                                "p${pageIndex}_q${it.id}:${it.answer.toAnswerListString()}"
                            }
                        } else {
                            // 合并提交
                            val finalAnswers = mutableListOf<String>()
                            // Chosen ids from all sub-questions are collected in order into one
                            // entry. Example: question 5 on page 2 with chosen ids [a] and [b,c]
                            // gives "p2_q5:a,b,c". A sub-question with a null answer list adds
                            // nothing.
                            for (subQuestion in subQuestions) {
                                finalAnswers.addAll(subQuestion.answer?.filter { it.isChosen }?.map { it.id }
                                    .orEmpty())
                            }
                            listOf(
                                "p${pageIndex}_q${questionId}:${finalAnswers.joinToString(",")}"
                            )
                        }
                    }
                    else -> {
                        // Example: question 7 on page 0 with answers a1 and a3 chosen gives
                        // "p0_q7:a1,a3".
                        listOf("p${pageIndex}_q${question.id}:${question.answer.toAnswerListString()}")
                    }
                }
            })
        }
        // The result is a JSON array of these strings, one entry per plain question, per
        // sub-question, or per merged question.
        return JSONArray(answers).toString()
    }

    /**
     * Hides only the children that already exist when it is called.
     */
    private fun LinearLayout.hideAllChild() {
        for (index in 0 until childCount) {
            getChildAt(index).visibility = View.GONE
        }
    }

    private fun animateFirstChild(binding: ActivityInitQuestionnaireBinding, itemHeight: Float) {
        animateChild(binding, 0, itemHeight)
    }

    private fun animateNextChild(binding: ActivityInitQuestionnaireBinding, index: Int, itemHeight: Float) {
        animateChild(binding, index + 1, itemHeight)
    }

    /**
     * Reveals children one at a time. Each child waits 300 ms, animates for 700 ms, then starts
     * the next, so child k finishes about 1000 ms after child k-1.
     */
    private fun animateChild(binding: ActivityInitQuestionnaireBinding, index: Int, itemHeight: Float) {
        val childAt = binding.contentLayout.getChildAt(index)
        // getChildAt returns null once the index passes the last child, which ends the chain.
        if (childAt == null) {
            return
        }
        childAt.visibility = View.VISIBLE
        childAt.translationY = itemHeight
        childAt.alpha = 0F
        childAt.animate()
            .alpha(1F)
            .translationY(0F)
            .setStartDelay(300)
            .setDuration(700)
            .withEndAction {
                animateNextChild(binding, index, itemHeight)
            }.start()
    }

}
