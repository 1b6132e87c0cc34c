/*
 * Holds the Sina open platform app key, secret and callback URL as one value.
 */
package com.torleren.util

/**
 * 新浪开放平台app key 及其 secret。
 */
data class SinaAppKey(val appKey: String, val secret: String, val callbackUrl: String) {

    override fun toString(): String {
        return "Sina(appKey=$appKey, secret=$secret, callbackUrl=$callbackUrl)"
    }
}
