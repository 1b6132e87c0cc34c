/*
 * Single-method callback taking one Boolean, isAdShowing; as a fun interface it can be given as a
 * lambda.
 */
package com.torleren.ui.welcome

fun interface WelcomeResultListener {

    fun onResult(isAdShowing: Boolean)
}
