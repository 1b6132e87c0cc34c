/*
 * Shows a whole list of questions as one scrolling page. The holder is a full-size ScrollView
 * wrapped around a padded vertical LinearLayout. Binding fills that LinearLayout with one view per
 * Question through QuestionBinder.
 */
package com.torleren.ui.welcome.questionnaire

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.ViewHolder
import com.torleren.bean.launcher.Question
import com.torleren.view.asyncinflater.ViewInflater
import density.dpToPxInt

/**
 * 问题列表
 */
class QuestionListBinder : ItemViewDelegate<List<Question>, ViewHolder<List<Question>>>() {

    override fun onBindViewHolder(holder: ViewHolder<List<Question>>, item: List<Question>) {
        //从ScrollView取第一个子视图(LinearLayout)，所有问题填入其中
        (holder.itemView as ViewGroup).apply {
            // getChildAt(0) is the LinearLayout added in onCreateViewHolder, the ScrollView's only
            // child. A new QuestionBinder is created on every bind.
            ViewInflater.inflateWithContext(getChildAt(0) as ViewGroup, item, QuestionBinder())
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder<List<Question>> {
        val view = ScrollView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Relative padding, so the 28 dp sides follow the layout direction.
                setPaddingRelative(
                    context.dpToPxInt(28f),
                    context.dpToPxInt(90f),
                    context.dpToPxInt(28f),
                    context.dpToPxInt(100f)
                )
            })
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        }
        return ViewHolder(view)
    }
}
