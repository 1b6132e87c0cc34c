package com.torleren.util.kotlin.coroutines

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine scope of a fragment: cancelled when the fragment is destroyed.
 */
val Fragment.fragmentScope: CoroutineScope
    get() = coroutineScope
