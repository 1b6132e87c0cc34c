/*
 * Makes each view holder rebind whenever the shared Observable environment reports a property
 * change. When a holder is created, one OnPropertyChangedCallback tied to that holder is built and
 * stored on the holder through EnvironmentHolderProperty under R.id.onPropertyChanged.
 * setupEnvironment registers that stored callback with environment after the parent's setup, and
 * teardownEnvironment removes it after the parent's teardown. The callback calls
 * setupBinding(holder, true) for the holder it was made for.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.Observable
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.lib_base.R
import com.torleren.util.kotlin.EnvironmentHolderProperty

/**
 * [BaseObservableTwoWayLayoutBinder]的更高级实现，具有环境刷新的能力。
 */
abstract class BaseEnvironmentObservableTwoWayLayoutBinder<Bean : Any, V : ViewBinding>(
    val environment: Observable,
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : BaseObservableTwoWayLayoutBinder<Bean, V>(viewBindingInflater) {

    @CallSuper
    override fun setupEnvironment(holder: ViewBindingHolder<Bean, V>) {
        super.setupEnvironment(holder)
        // Registers the instance stored at creation, so teardown can remove exactly the same
        // object; a holder with no stored callback registers nothing.
        holder.onEnvironmentChanged?.let(environment::addOnPropertyChangedCallback)
    }

    @CallSuper
    override fun teardownEnvironment(holder: ViewBindingHolder<Bean, V>) {
        super.teardownEnvironment(holder)
        // Removes the stored callback so this holder no longer rebinds on environment changes.
        holder.onEnvironmentChanged?.let(environment::removeOnPropertyChangedCallback)
    }

    /**
     * Per-holder storage of the callback, kept on the holder and not in this binder, because one
     * binder serves many holders.
     */
    private var ViewBindingHolder<Bean, V>.onEnvironmentChanged: Observable.OnPropertyChangedCallback? by EnvironmentHolderProperty<ViewBindingHolder<Bean, V>, Observable.OnPropertyChangedCallback?>(R.id.onPropertyChanged)

    override fun onViewHolderCreated(holder: ViewBindingHolder<Bean, V>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // Built once per holder, so every later setup and teardown adds and removes the same
        // instance.
        holder.onEnvironmentChanged = createOnPropertyChanged(environment, this, holder)
    }

    /**
     * A change of [environment] rebinds the holder's views with the environment applied.
     */
    private fun createOnPropertyChanged(
        environment: Observable,
        binder: BaseEnvironmentObservableTwoWayLayoutBinder<Bean, V>,
        holder: ViewBindingHolder<Bean, V>
    ): Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The identity check ignores any other Observable; propertyId is not examined, so
            // every property change causes a full rebind with the environment.
            if (sender === environment) binder.setupBinding(holder, true)
        }
    }
}
