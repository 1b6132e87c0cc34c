package com.torleren.util.kotlin.coroutines

import com.torleren.base.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine scope of a presenter: cancelled when the presenter's lifecycle is destroyed.
 */
val BasePresenter<*>.presenterScope: CoroutineScope
    get() = coroutineScope
