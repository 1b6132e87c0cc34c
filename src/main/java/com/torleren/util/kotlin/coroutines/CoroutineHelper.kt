/*
 * Declares an empty singleton object with no members or state.
 */
package com.torleren.util.kotlin.coroutines

object CoroutineHelper
