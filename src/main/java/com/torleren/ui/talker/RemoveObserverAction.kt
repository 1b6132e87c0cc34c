/*
 * A no-argument action that detaches the given observer from the owner's lifecycle when invoked;
 * the presenter hands it to LifecycleCall.
 */
package com.torleren.ui.talker

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RemoveObserverAction(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: GenericLifecycleObserver
) : Function0<Unit> {
    override fun invoke() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
