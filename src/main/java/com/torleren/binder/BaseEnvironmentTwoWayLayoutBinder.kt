/*
 * Makes each view holder rebind whenever the shared Observable environment reports a property
 * change. When a holder is created, a callback tied to that holder is stored on it under
 * R.id.onPropertyChanged. EnvironmentItemBinder calls setupEnvironment after each full rebind,
 * which registers the callback, and calls teardownEnvironment on recycle, which unregisters it.
 * The callback then runs setupBinding(holder, true).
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
 * [EnvironmentItemBinder]的更高级实现，具有环境刷新的能力。
 */
abstract class BaseEnvironmentTwoWayLayoutBinder<Bean, V : ViewBinding>(
    val environment: Observable,
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : EnvironmentItemBinder<Bean, V>(viewBindingInflater) {

    @CallSuper
    override fun setupEnvironment(holder: ViewBindingHolder<Bean, V>) {
        // Adds the instance stored at creation; if the holder has none, nothing is registered.
        holder.onEnvironmentChanged?.let(environment::addOnPropertyChangedCallback)
    }

    @CallSuper
    override fun teardownEnvironment(holder: ViewBindingHolder<Bean, V>) {
        // Removes the same stored instance so a recycled holder stops reacting to environment
        // changes.
        holder.onEnvironmentChanged?.let(environment::removeOnPropertyChangedCallback)
    }

    /**
     * Lives on each holder, not in the binder, because one binder serves many holders.
     */
    private var ViewBindingHolder<Bean, V>.onEnvironmentChanged: Observable.OnPropertyChangedCallback? by EnvironmentHolderProperty<ViewBindingHolder<Bean, V>, Observable.OnPropertyChangedCallback?>(R.id.onPropertyChanged)

    override fun onViewHolderCreated(holder: ViewBindingHolder<Bean, V>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // Created once per holder, so every add and remove pair refers to one object.
        holder.onEnvironmentChanged = createOnPropertyChanged(environment, this, holder)
    }

    /**
     * A change of [environment] rebinds the holder's views with the environment applied.
     */
    private fun createOnPropertyChanged(
        environment: Observable,
        binder: BaseEnvironmentTwoWayLayoutBinder<Bean, V>,
        holder: ViewBindingHolder<Bean, V>
    ): Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Only changes from this binder's environment count; any propertyId triggers a full
            // rebind.
            if (sender === environment) binder.setupBinding(holder, true)
        }
    }
}
