/*
 * Logging contract with five priority methods, each in a plain form and in a form that takes a
 * nullable throwable; AndroidLogger implements it by forwarding to android.util.Log.
 */
package com.torleren.util

interface Logger {

    fun d(tag: String, msg: String)

    fun e(tag: String, msg: String)

    fun i(tag: String, msg: String)

    fun v(tag: String, msg: String)

    fun w(tag: String, msg: String)

    fun d(tag: String, msg: String, throwable: Throwable?)

    fun e(tag: String, msg: String, throwable: Throwable?)

    fun i(tag: String, msg: String, throwable: Throwable?)

    fun v(tag: String, msg: String, throwable: Throwable?)

    fun w(tag: String, msg: String, throwable: Throwable?)
}
