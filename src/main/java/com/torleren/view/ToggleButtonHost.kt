package com.torleren.view

import com.torleren.widget.ToggleButton

/**
 * A page that takes over a toggle button
 * shown by its host, as the assets tickets page hands its live-exchange toggle to its first tab.
 */
interface ToggleButtonHost {
    fun bindToggleButton(toggleButton: ToggleButton)
}
