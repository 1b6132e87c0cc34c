/*
 * Turns an Int item into an empty Space whose height is that value in pixels, on its own flex
 * line. QuestionBinder uses it for the 45 dp or 0 gap under a question title.
 */
package com.torleren.ui.welcome.questionnaire

import android.content.Context
import android.view.ViewGroup
import android.widget.Space
import com.drakeet.multitype.ItemViewDelegate
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewHolder

/**
 * 用于间隔的binder
 */
object SpacerBinder : ItemViewDelegate<Int, ViewHolder<Int>>() {

    override fun onBindViewHolder(holder: ViewHolder<Int>, item: Int) {
        holder.setHeight(item)
    }

    fun ViewHolder<Int>.setHeight(height: Int) {
        itemView.apply {
            layoutParams = layoutParams.apply { this.height = height }
            // Expects layoutParams to be already set, and to be FlexboxLayout.LayoutParams from
            // the parent.
            layoutParams = (layoutParams as FlexboxLayout.LayoutParams).apply {
                isWrapBefore = true
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder<Int> {
        return ViewHolder(Space(context))
    }
}
