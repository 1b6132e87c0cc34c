package com.torleren.ui.player.listener

/** Told when the player's extension views (hints, extra panels) are shown or hidden. */
fun interface ExtensionShownListener {
    fun onShownChanged(shown: Boolean)
}
