/*
 * Defines the bind and recycle lifecycle for holders that also listen to an outside environment.
 * Each bind with payloads runs a full setupBinding with the environment applied and then
 * setupEnvironment. Recycling calls teardownEnvironment after the base cleanup. Subclasses supply
 * all three hooks.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder

/**
 * [ViewBindingItemBinder]的更高级实现，具有处理双向可订阅的对象的能力。
 */
abstract class EnvironmentItemBinder<Bean, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : ViewBindingItemBinder<Bean, V>(viewBindingInflater) {

    override fun bindWithPayloads(holder: ViewBindingHolder<Bean, V>, item: Bean, payloads: List<Any>) {
        super.bindWithPayloads(holder, item, payloads)
        // Payloads are not inspected here; every such bind ends in a full rebind with the
        // environment.
        setupBinding(holder, true)
        // Runs after setupBinding, so listening starts once the views hold current data.
        setupEnvironment(holder)
    }

    override fun onViewRecycled(holder: ViewBindingHolder<Bean, V>) {
        super.onViewRecycled(holder)
        // Pairs with setupEnvironment in bindWithPayloads, so a recycled holder stops reacting to
        // the environment.
        teardownEnvironment(holder)
    }

    /** 此方法可以供内部进行一次全部重新绑定 */
    protected abstract fun setupBinding(holder: ViewBindingHolder<Bean, V>, withEnvironment: Boolean)

    /** 此方法可以供实现类重载，在回收时解除环境侦听 */
    protected abstract fun teardownEnvironment(holder: ViewBindingHolder<Bean, V>)

    /** 此方法可以供实现类重载，在绑定时接入环境侦听 */
    protected abstract fun setupEnvironment(holder: ViewBindingHolder<Bean, V>)

}
