/*
 * Binds a String item to a plain centered TextView built in code with no layout file, 150 dp tall
 * and as wide as the parent.
 */
package com.torleren.ui.vip.newVip.vipLimitedFree

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleren.adapter.ViewHolder
import com.torleren.binder.BaseBinder
import density.DensityUtils

internal class TextLineBinder : BaseBinder<String, ViewHolder<String>>() {
    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<String> {
        val textView = TextView(parent.context)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(-12698550)
        textView.textSize = 14f
        (parent as RecyclerView).run {
            val params = layoutManager!!.generateDefaultLayoutParams()
            params.height = DensityUtils.dp2px(parent.context, 150f)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            textView.layoutParams = params
        }
        return ViewHolder(textView)
    }

    override fun bindItem(holder: ViewHolder<String>, item: String) {
        (holder.itemView as TextView).text = item
    }
}
