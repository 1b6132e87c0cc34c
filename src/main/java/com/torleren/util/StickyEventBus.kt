/*
 * One shared RxJava event bus: every post goes through a serialized PublishSubject, and postSticky
 * also stores the event under its exact class in a concurrent map. Subscribers filter by type with
 * ofType, so they also get subclasses, while the sticky lookup matches only the exact class.
 */
package com.torleren.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * 应用内事件总线（RxJava）：[post] 只发给当前的订阅者；[postSticky] 另外按事件类型保留最后一个，
 * 之后 [observeSticky] 的订阅者先收到它
 */
class StickyEventBus private constructor() {

    /** 普通事件 */
    interface Event

    /** 粘性事件：按类型保留最后一个 */
    interface StickyEvent : Event

    private val bus = PublishSubject.create<Any>().toSerialized()

    private val stickyEvents = ConcurrentHashMap<Class<*>, Any>()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun postSticky(event: Any) {
        stickyEvents[event.javaClass] = event
        bus.onNext(event)
    }

    fun removeSticky(eventType: Class<*>) {
        stickyEvents.remove(eventType)
    }

    fun <T : Any> observe(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    /** 先收到 [eventType] 最后一个粘性事件（若有），再收到之后的事件 */
    fun <T : Any> observeSticky(eventType: Class<T>): Observable<T> = Observable.defer {
        // Inside defer, the stored sticky event is read at subscription time, not when
        // observeSticky is called.
        val events = bus.ofType(eventType)
        val sticky = stickyEvents[eventType]
        if (sticky != null) events.startWith(eventType.cast(sticky)!!) else events
    }

    companion object {
        private val DEFAULT by lazy { StickyEventBus() }

        @JvmStatic
        fun getDefault(): StickyEventBus = DEFAULT
    }
}
