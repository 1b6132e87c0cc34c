/*
 * Re-runs a row's binding whenever its bean reports a property change. Each bean gets a callback,
 * built by ObservableDelegate and registered through the subclass's addPropertyChangedCallback.
 * Environment setup points that callback at the holder now showing the bean, and teardown clears
 * it again. A change then calls setupBinding(holder, false) for that holder, and does nothing
 * while no holder is set.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.Observable
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.util.kotlin.ValueProperty

abstract class BaseObservableTwoWayLayoutBinder<Bean : Any, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : EnvironmentItemBinder<Bean, V>(viewBindingInflater) {

    /**
     * 绑定数据设置到ViewHolder
     */
    private class ObservableBindToViewHolderCallback<Bean : Any, V : ViewBinding>(
        val binder: BaseObservableTwoWayLayoutBinder<Bean, V>,
        var holder: ViewBindingHolder<Bean, V>? = null
    ) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A null holder means no row currently shows the bean, so the change is dropped until
            // a holder is set again.
            val holder = holder?:return
            binder.apply {
                setupBinding(holder,false)
            }
        }
    }

    private class ObservableDelegate<Bean : Any, V : ViewBinding>(
        private val binder: BaseObservableTwoWayLayoutBinder<Bean, V>
    ): ValueProperty<Bean, ObservableBindToViewHolderCallback<Bean,V>>() {

        override fun createObservable(bean: Bean): ObservableBindToViewHolderCallback<Bean, V> {
            val observable = ObservableBindToViewHolderCallback(binder)
            // Registered as soon as the callback is built, so the bean starts reporting changes
            // from the first time its callback is read.
            binder.addPropertyChangedCallback(bean,observable)
            return observable
        }

    }

    /**
     * 监听Bean的属性
     */
    private val Bean.viewObservable: ObservableBindToViewHolderCallback<Bean, V> by ObservableDelegate(this)

    /**
     * 为[bean]添加属性监听
     */
    protected abstract fun addPropertyChangedCallback(bean: Bean, callback: Observable.OnPropertyChangedCallback)

    @CallSuper
    override fun setupEnvironment(holder: ViewBindingHolder<Bean, V>) {
        // Holder到观察者的绑定
        holder.item?.run {
            // Reassigned on each setup, so a bean's callback follows the latest holder set up for
            // it rather than one it showed earlier.
            viewObservable.holder = holder
        }
    }

    @CallSuper
    override fun teardownEnvironment(holder: ViewBindingHolder<Bean, V>) {
        // 释放Holder到观察者的绑定
        holder.item?.run {
            // Clearing it here stops changes to a bean that has left the screen from rebinding a
            // holder now used for another bean.
            viewObservable.holder = null
        }
    }
}
