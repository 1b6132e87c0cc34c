/*
 * Lays out one sub-question as a wrapping FlexboxLayout: an optional subtitle, then its answers. A
 * new MultiTypeAdapter is bound synchronously into the layout's children on each bind. Type "1"
 * answers become radio buttons joined by a CheckableGroup over a local list; other types become
 * checkboxes. That list is filled only after inflation, from the RadioButtons that end up in the
 * layout.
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
 * 选项列表
 */
class AnswerListBinder(val groupListener: CheckableGroup<RadioButton>) :
    ItemViewDelegate<Question, ViewHolder<Question>>() {
    override fun onBindViewHolder(holder: ViewHolder<Question>, item: Question) {
        holder.itemView.apply {

            // The item view is the FlexboxLayout built in onCreateViewHolder, so this cast holds
            // for holders this delegate creates.
            this as ViewGroup

            //默认单选配置
            val checkGroup = mutableListOf<RadioButton>()

            val adapter = MultiTypeAdapter().apply {
                //标题
                register(String::class.java, QuestionnaireSubtitleBinder)
                //答案
                val answerBinder = if (item.type == "1") {
                    // For type "1", each bind creates a new CheckableGroup over checkGroup, which
                    // is still empty here and is filled further down.
                    RadioAnswerBinder(
                        if (item.type == "1") {
                            //单选组
                            CheckableGroup(checkGroup)
                        } else {
                            //外部组
                            groupListener
                        }
                    )
                } else {
                    AnswerCheckboxBinder
                }
                register(Question.Answer::class.java, answerBinder)
            }

            val data = mutableListOf<Any>()

            // The title is added only when it is non-null, which moves every answer child up or
            // down by one index.
            item.title?.apply { data.add(this) }

            //答案
            data.addAll(item.answer ?: emptyList())

            adapter.items = data
            RecyclerAdapterInflater.inflateHoldersSync(this, adapter)

            //第2个子视图另起一行
            getChildAt(1)?.apply {
                // With a title, child 1 is the first answer, so the answers start on the line
                // below the title. Without a title, child 1 is the second answer. The cast needs
                // the child to carry FlexboxLayout params.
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
                // The drawable is transparent, 13 dp wide and 0 high, so it only adds width.
                // SHOW_DIVIDER_MIDDLE below places dividers between items, never at the ends.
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
