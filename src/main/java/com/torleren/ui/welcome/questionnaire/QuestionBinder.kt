/*
 * Renders one top-level question into a wrapping FlexboxLayout: a title, a spacer, then either
 * answer buttons or nested sub-question blocks. All of them come from a per-bind MultiTypeAdapter
 * inflated synchronously into the layout. One CheckableGroup over a local list is shared by the
 * radio answers and by each nested AnswerListBinder. For type "1", that list is filled afterwards
 * with the RadioButtons found in the layout.
 */
package com.torleren.ui.welcome.questionnaire

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewHolder
import com.torleren.bean.launcher.Question
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.RecyclerAdapterInflater
import density.dpToPxInt

/**
 * 单个问题
 */
class QuestionBinder : ItemViewDelegate<Question, ViewHolder<Question>>() {

    override fun onBindViewHolder(holder: ViewHolder<Question>, item: Question) {
        holder.itemView.apply itemView@{
            this as ViewGroup
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Keeps the existing left, top and right margins and sets 80 dp below each
                // question. Reassigning layoutParams makes the view request a new layout. The cast
                // needs the parent to supply MarginLayoutParams.
                setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    holder.context.dpToPxInt(80f)
                )
                this@itemView.layoutParams = this
            }

            //默认单选配置
            val checkGroup = mutableListOf<RadioButton>()
            val adapter = MultiTypeAdapter().apply {
                //单选组
                val groupListener = CheckableGroup(checkGroup)
                //标题和间隔
                register(String::class.java, TitleBinder)
                // Spacer heights go into a List<Any>, so they arrive boxed as java.lang.Integer.
                // The key must therefore be the object type, not the primitive int class.
                register(Int::class.javaObjectType, SpacerBinder)
                //答案列表
                register(Question::class.java, AnswerListBinder(groupListener))
                //答案
                val answerBinder =
                    if (item.type == "1") RadioAnswerBinder(groupListener) else AnswerCheckboxBinder
                register(Question.Answer::class.java, answerBinder)
            }

            val data = mutableListOf<Any>()
            item.title?.apply { data.add(this) }
            //没有子问题时留出间隔
            data.add(if (item.subQuestions.isNullOrEmpty()) holder.context.dpToPxInt(45f) else holder.context.dpToPxInt(
                0f
            ))
            // answer wins whenever it is non-null, even if it is empty; subQuestions are used only
            // when answer is null. The spacer added before this looks at subQuestions alone: 45 dp
            // when there are none, otherwise 0.
            data.addAll(item.answer ?: item.subQuestions ?: emptyList())
            adapter.items = data
            RecyclerAdapterInflater.inflateHoldersSync(this, adapter)
            //第3个子视图另起一行
            getChildAt(2)?.apply {
                // With a title, data is [title, spacer, first entry, ...], so child 2 is the first
                // answer or sub-question and starts a new line. SpacerBinder already wraps the
                // spacer itself.
                layoutParams = (layoutParams as FlexboxLayout.LayoutParams).apply {
                    isWrapBefore = true
                }
            }

            if (item.type == "1") {
                //单选元素可以成组
                checkGroup.addAll(children.flatMap {
                    if (it is ViewGroup) {
                        it.children
                    } else {
                        sequenceOf(it)
                    }
                }.filterIsInstance<RadioButton>())
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder<Question> {
        val view = FlexboxLayout(context).apply {
            flexWrap = FlexWrap.WRAP
            //分割行
            val separatorDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setBounds(0, 0, context.dpToPxInt(13f), 0)
                setSize(context.dpToPxInt(13f), 0)
            }
            setDividerDrawableHorizontal(separatorDrawable)
            //分割列
            val verticalSeparatorDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setBounds(0, 0, context.dpToPxInt(13f), 0)
                setSize(context.dpToPxInt(13f), 0)
            }
            setDividerDrawableVertical(verticalSeparatorDrawable)

            showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
            showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        }
        return ViewHolder(view)
    }
}
