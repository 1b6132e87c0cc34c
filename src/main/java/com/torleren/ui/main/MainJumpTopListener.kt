package com.torleren.ui.main

/**
 * A main tab page that can scroll its content back to the top when asked (e.g. its tab is tapped again).
 */
interface MainJumpTopListener {
    fun requestJumpTop()
}
