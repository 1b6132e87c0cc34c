package com.torleren.viewModel

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.Px

/**
 * 设置左边距
 * @param px 内边距
 */
fun setPaddingStart(view: View, @Px px: Int) {
    view.setPadding(px, view.paddingTop, view.paddingRight, view.paddingBottom)
    view.setPaddingRelative(px, view.paddingTop, view.paddingEnd, view.paddingBottom)
}

/**
 * 设置上边距
 * @param px 内边距
 */
fun setPaddingTop(view: View, @Px px: Int) {
    view.setPadding(view.paddingLeft, px, view.paddingRight, view.paddingBottom)
    view.setPaddingRelative(view.paddingStart, px, view.paddingEnd, view.paddingBottom)
}

/**
 * 设置右边距
 * @param px 内边距
 */
fun setPaddingEnd(view: View, @Px px: Int) {
    view.setPadding(view.paddingLeft, view.paddingTop, px, view.paddingBottom)
    view.setPaddingRelative(view.paddingStart, view.paddingTop, px, view.paddingBottom)
}

/**
 * 设置下边距
 * @param px 内边距
 */
fun setPaddingBottom(view: View, @Px px: Int) {
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, px)
    view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, px)
}

/**
 * Rounds the given [dp] to an integer; a non-zero value that would round to 0 becomes 1 or -1.
 *
 * @return Rounded value in px(pixels).
 */
fun dpToPx(dp: Float): Int {
    val px = (0.5f + dp).toInt()
    return when {
        px != 0 -> px
        dp == 0f -> 0
        dp > 0 -> 1
        else -> -1
    }
}

/**
 * 给editor添加变化监听, 并统一更新[View]的[View.setEnabled]属性
 */
fun View.watchEditorNotEmpty(vararg editors: EditText): TextWatcher {
    val check: () -> Unit = {
        // 设置持有者notEmpty状态
        isEnabled = editors.all { !it.isEmpty }
    }
    // 首次设置
    check()

    val watcher = EditorsNotEmptyWatcher(check)
    // 设置所有Editor持有的Watcher
    editors.forEach {
        it.addTextChangedListener(watcher)
    }

    return watcher
}

fun View.watchEditorNotEmpty(editors: Array<EditText>, action: (View, Boolean) -> Unit): TextWatcher {
    val check: () -> Unit = {
        action(this, editors.all { !it.isEmpty })
    }
    check()

    val watcher = EditorsNotEmptyWatcher(check)
    // 设置所有Editor持有的Watcher
    editors.forEach {
        it.addTextChangedListener(watcher)
    }
    return watcher
}
