/*
 * Runs the given callback after every text change, without reading the changed text.
 */
package com.torleren.viewModel

import android.text.Editable
import com.torleren.widget.SimpleTextWatcher

class EditorsNotEmptyWatcher(private val action: () -> Unit) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) = action.invoke()
}
