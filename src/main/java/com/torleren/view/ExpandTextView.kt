/*
 * Caps the text at collapsedLines through maxLines and lifts the cap on each click through toggle.
 * isExpanded records which of the two states is shown.
 */
package com.torleren.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可展开的文本：默认最多显示[collapsedLines]行，点击在展开与收起之间切换。
 */
open class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedLines: Int = 3
        set(value) {
            field = value
            // While expanded, the new value is only stored; it takes effect on the next collapse.
            if (!isExpanded) maxLines = value
        }

    var isExpanded: Boolean = false
        private set

    init {
        maxLines = collapsedLines
        // Setting another click listener replaces this one and stops the toggling.
        setOnClickListener { toggle() }
    }

    /**
     * 设置收起状态下显示的全文（超出[collapsedLines]行的部分点击后展开）。
     */
    fun setCloseText(closeText: CharSequence?) {
        text = closeText
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLines
    }
}
