package com.torleren.util.flavors

object AppNetworkFlavors : NetworkFlavors() {

    /**
     * Fixed base address ending in a slash, so relative paths can be appended to it.
     */
    override val apiUrl: String
        get() = "https://api1.app-server.example/"
}
