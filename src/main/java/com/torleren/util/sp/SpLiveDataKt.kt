/*
 * Turns SharedPreferences-backed properties of an AbsSpSaver into change callbacks and LiveData.
 * Both the bound (KProperty0) and receiver (KProperty1) paths make the property accessible, fetch
 * its delegate and pass it to watchValueChange. That function resolves the preference key, emits
 * the current value once, then re-reads the property and emits again whenever that key changes.
 * The LiveData variants build on these watchers, applying mapCast and setting each value on the
 * main thread.
 */
package com.torleren.util.sp

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleren.util.AppTaskExecutor
import com.torleren.util.kotlin.bindPreferenceListener
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible

/**
 * 将一个属性的订阅转化为[LiveData]。
 * 注意：
 *      这将会订阅每一个参与Sp修改的属性。
 *      这可能会导致性能降低，最好是将监听的范围缩小到具体的实现。
 * @receiver SpSaver 参考[AbsSpSaver]
 * @param owner [LifecycleOwner] 监听修改的生命周期容器。
 * @param property 属性
 *
 */
fun <SpSaver : AbsSpSaver, V> SpSaver.toLiveData(
        owner: LifecycleOwner,
        property: KProperty0<V>
): LiveData<V> = toLiveDataMapped(owner, property) { it }

/**
 * 将一个属性的订阅转化为[LiveData]。
 * 注意：
 *      这将会订阅每一个参与Sp修改的属性。
 *      这可能会导致性能降低，最好是将监听的范围缩小到具体的实现。
 * @receiver SpSaver
 * @param owner [LifecycleOwner] 监听修改的生命周期容器。
 * @param property 属性
 */
fun <SpSaver : AbsSpSaver, V, R> SpSaver.toLiveDataMapped(
        owner: LifecycleOwner,
        property: KProperty0<V>,
        mapCast: (V) -> R
): LiveData<R> {
    // When called on the main thread, the watcher sets the first value before this function
    // returns, so the LiveData already holds a value.
    val mutableLiveData = MutableLiveData<R>()
    watchPropertyChange(owner, property) { value ->
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mutableLiveData.value = mapCast(value)
        } else {
            // LiveData.setValue is allowed only on the main thread, so changes reported on another
            // looper are posted instead; mapCast then runs inside the posted block.
            AppTaskExecutor.post {
                mutableLiveData.value = mapCast(value)
            }
        }
    }
    return mutableLiveData
}

/**
 * 将一个属性的订阅转化为[LiveData]。
 * 注意：
 *      这将会订阅每一个参与Sp修改的属性。
 *      这可能会导致性能降低，最好是将监听的范围缩小到具体的实现。
 * @receiver SpSaver
 * @param owner [LifecycleOwner] 监听修改的生命周期容器。
 * @param property 属性
 *
 */
fun <SpSaver : AbsSpSaver, V> SpSaver.toLiveDataDelegate(
        owner: LifecycleOwner,
        property: KProperty1<SpSaver, V>
): LiveData<V> = toLiveDataDelegateMapped(owner, property) { it }

/**
 * 将一个属性的订阅转化为[LiveData]。
 * 注意：
 *      这将会订阅每一个参与Sp修改的属性。
 *      这可能会导致性能降低，最好是将监听的范围缩小到具体的实现。
 * @receiver SpSaver
 * @param owner [LifecycleOwner] 监听修改的生命周期容器。
 * @param property 属性
 */
fun <SpSaver : AbsSpSaver, V, R> SpSaver.toLiveDataDelegateMapped(
        owner: LifecycleOwner,
        property: KProperty1<SpSaver, V>,
        mapCast: (V) -> R
): LiveData<R> {
    // Same flow as toLiveDataMapped, except the property is read on this receiver.
    val mutableLiveData = MutableLiveData<R>()
    watchDelegatePropertyChange(owner, property) { value ->
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mutableLiveData.value = mapCast(value)
        } else {
            AppTaskExecutor.post {
                mutableLiveData.value = mapCast(value)
            }
        }
    }
    return mutableLiveData
}

/**
 * 监听一个指定属性
 */
fun <SpSaver : AbsSpSaver, V> SpSaver.watchPropertyChange(
        owner: LifecycleOwner,
        property: KProperty0<V>,
        listener: (V) -> Unit
) {
    // 允许通过反射访问属性委托
    property.isAccessible = true
    // A KProperty0 is already bound to its receiver, so getDelegate() and get() need no argument;
    // every later read goes through the property getter.
    watchValueChange(owner, property, property.getDelegate(), { property.get() }, listener)
}


/**
 * 监听一个Sp委托属性的变更。
 * 注意：
 *      这将会订阅每一个参与Sp修改的属性。
 *      这可能会导致性能降低，最好是将监听的范围缩小到具体的实现。
 * @param owner 订阅者感知生命周期
 * @param property 待订阅属性
 * @param listener 改变事件回调
 *
 */
fun <SpSaver : AbsSpSaver, V> SpSaver.watchDelegatePropertyChange(
        owner: LifecycleOwner,
        property: KProperty1<SpSaver, V>,
        listener: (V) -> Unit
) {
    // 允许通过反射访问属性委托
    property.isAccessible = true
    // A KProperty1 needs the receiver, so both the delegate lookup and each later read are passed
    // this saver.
    watchValueChange(owner, property, property.getDelegate(this), { property.get(this) }, listener)
}

/**
 * The lambdas are crossinline because both are called inside the preference listener lambda. The
 * require check throws IllegalArgumentException for a delegate that is not a NamedSpProperty,
 * before any listener is bound.
 */
private inline fun <SpSaver : AbsSpSaver, V> SpSaver.watchValueChange(
        owner: LifecycleOwner,
        property: KProperty<*>,
        delegate: Any?,
        crossinline valueGetter: () -> V,
        crossinline listener: (V) -> Unit
) {
    // 先看是否是 AbsSpSaver 支持的属性委托类型
    require(delegate is AbsSpSaver.NamedSpProperty<*>) { "Property($property) must is delegate subclass as AbsSpSaver.AbsSpDelegate: $delegate" }
    // 获取属性对应的key，决定监听的key
    val key = delegate.resolveKey(property)
    // 首次订阅，获取一次当前值
    listener(valueGetter())
    // The callback sees every reported key of this saver's preferences, and only a match on the
    // resolved key triggers a new read.
    AbsSpSaver.spOf(this).bindPreferenceListener(owner) { _, changedKey ->
        if (changedKey == key) { // 只有传入key与属性绑定的sp key一致时，重新读取属性值并通知。
            // The value is read again through the property rather than from the preferences
            // directly, so listeners get whatever the getter returns.
            listener(valueGetter())
        }
    }
}
