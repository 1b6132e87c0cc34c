/*
 * Base for broadcast receivers that name their actions at construction and register with a filter
 * built from them. register first calls onAttach with the application context, then registers the
 * receiver. The lifecycle overload also unregisters when the owner is destroyed.
 */
package com.torleren.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 只接收构造时给出的[actions]的[BroadcastReceiver]，[register]时以这些action注册
 */
abstract class IntentFilterBroadcastReceiver(vararg val actions: String) : BroadcastReceiver() {

    /**
     * 以[actions]构成的[IntentFilter]
     */
    val intentFilter: IntentFilter get() = IntentFilter().apply { actions.forEach { addAction(it) } }

    /**
     * 注册前调用一次，子类可在此做与应用相关的准备
     */
    open fun onAttach(appContext: Context) {
    }

    /**
     * 在[context]上注册；广播只在本应用内收发
     */
    fun register(context: Context) {
        onAttach(context.applicationContext ?: context)
        // From API 33 the not-exported flag keeps other apps from delivering to this receiver;
        // earlier versions register without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, intentFilter)
        }
    }

    /**
     * 在[context]上注册，[owner]销毁时注销
     */
    fun register(context: Context, owner: LifecycleOwner) {
        register(context)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // this@ is needed because a plain this would be the observer; unregistering uses
                // the same context that register used.
                context.unregisterReceiver(this@IntentFilterBroadcastReceiver)
            }
        })
    }
}
