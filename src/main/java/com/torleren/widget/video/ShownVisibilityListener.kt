/*
 * Shows the wrapped text view when the extension becomes shown and removes it from layout when
 * hidden.
 */
package com.torleren.widget.video

import android.view.View
import android.widget.TextView

import com.torleren.ui.player.listener.ExtensionShownListener

class ShownVisibilityListener(private val view: TextView) : ExtensionShownListener {
    override fun onShownChanged(shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
