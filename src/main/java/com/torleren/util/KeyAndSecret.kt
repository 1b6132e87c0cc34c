/*
 * Value holder that pairs an app key with its secret, read through two getters.
 */
package com.torleren.util

data class KeyAndSecret constructor(
    private val appKey: String,
    private val secret: String
) {

    fun getKey() = appKey

    fun getSecretValue() = secret

}
