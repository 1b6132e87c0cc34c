/*
 * Each of the three TextWatcher callbacks defaults to a no-op, so overriding one does not affect
 * the other two.
 */
package com.torleren.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * [TextWatcher] 的空实现，子类只重写需要的回调
 */
abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
