/*
 * Gathers aliases that all return owner.coroutineScope, so Java callers (through the
 * LifecycleScopes class and the JvmStatic methods) and Kotlin callers reach one scope under
 * whichever name they use. No alias adds behavior, so changing what the scope is means changing
 * the coroutineScope property. The JvmName annotations on the top-level functions are needed
 * because, for example, coroutineScope(owner) and LifecycleOwner.coroutineScope() would otherwise
 * compile to the same static signature.
 */
@file:JvmName("LifecycleScopes")

package com.torleren.util.kotlin.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/**
 * Java 与 Kotlin 共用的入口：取得注册到 [LifecycleOwner] 的协程作用域（见 [coroutineScope]），
 * owner 销毁时其中的协程全部取消
 */
object LifecycleScopeRegistry {

    /**
     * JvmStatic makes these callable from Java as static methods of LifecycleScopeRegistry.
     */
    @JvmStatic
    fun coroutineScope(owner: LifecycleOwner): CoroutineScope = owner.coroutineScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.coroutineScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.coroutineScope

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.coroutineScope
}

/** 同 [coroutineScope] */
val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = coroutineScope

/** 同 [coroutineScope] */
val LifecycleOwner.lifecycleCoroutineScope: CoroutineScope
    get() = coroutineScope

/** 同 [coroutineScope] */
@JvmName("lifecycleCoroutineScopeOf")
fun lifecycleCoroutineScope(owner: LifecycleOwner): CoroutineScope = owner.coroutineScope

/** 同 [coroutineScope] */
fun LifecycleOwner.lifecycleCoroutineScope(): CoroutineScope = coroutineScope

/** 同 [coroutineScope] */
fun LifecycleOwner.coroutineScope(): CoroutineScope = coroutineScope

/** 同 [coroutineScope] */
@JvmName("coroutineScopeOf")
fun coroutineScope(owner: LifecycleOwner): CoroutineScope = owner.coroutineScope

/** 随 Fragment 生命周期的协程作用域 */
val Fragment.fragmentScope: CoroutineScope
    get() = coroutineScope

/** presenter（或其它 [LifecycleOwner]）的协程作用域 */
val LifecycleOwner.presenterScope: CoroutineScope
    get() = coroutineScope
