package com.torleren.lib_polyvplayer.player2.player

/**
 * A collection of state listeners that forwards each state change to all of them.
 */
class ListenerCollection(private val listeners: MutableCollection<PlayerState> = ArrayList()) :
    PlayerState, MutableCollection<PlayerState> by listeners {


    /**
     * Forwards each change to the listeners in iteration order, and does nothing if the collection
     * is empty. Listeners must not add or remove themselves during this loop.
     */
    override fun onStateChanged(state: Int) {
        for (listener in listeners) {
            listener.onStateChanged(state)
        }
    }
}
