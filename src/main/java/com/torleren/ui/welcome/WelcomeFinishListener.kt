/*
 * Single-method callback with a no-argument onFinish; as a fun interface it can be given as a
 * Kotlin lambda.
 */
package com.torleren.ui.welcome

fun interface WelcomeFinishListener {

    fun onFinish()

}
