/*
 * Runs the given login action at once, on the calling thread.
 */
package com.torleren.ui.user.presenter

import androidx.activity.ComponentActivity

object LoginActionRunner {

    fun runAction(activity: ComponentActivity, action: () -> Unit) {
        action()
    }

}
