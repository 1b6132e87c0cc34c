/*
 * Functional interface with one no-argument callback that signals a decision was made.
 */
package com.torleren.base.webview

fun interface SslDecisionListener {
    fun onDecided()
}
