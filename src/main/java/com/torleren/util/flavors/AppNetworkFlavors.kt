/*
 * NetworkFlavors singleton whose getApiUrl returns a fixed API base URL.
 */
package com.torleren.util.flavors

object AppNetworkFlavors : NetworkFlavors() {

    override fun getApiUrl(): String = "https://api1.app-server.example/"
}
