package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * 挂起直到[LiveData]持有初始值之后设置的值，返回该值（可能为null）：已持有这样的值时立即返回，
 * 只持有初始值（第一次设置的值, version 0）或尚无值时等待下一次发出的值。需在主线程观察。
 */
suspend fun <T> LiveData<T>.nextValue(): T? = withContext(Dispatchers.Main.immediate) {
    suspendCancellableCoroutine { cont ->
        // observeForever hands over the value already held at once; it counts unless it is the initial one.
        var registering = version == 0
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                if (registering) return
                removeObserver(this)
                if (cont.isActive) cont.resume(value)
            }
        }
        observeForever(observer)
        registering = false
        cont.invokeOnCancellation { removeObserver(observer) }
    }
}
