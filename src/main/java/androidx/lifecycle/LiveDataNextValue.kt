package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * 挂起直到[LiveData]下一次发出值（注册时已持有的值不算），返回该值（可能为null）。需在主线程观察。
 */
suspend fun <T> LiveData<T>.nextValue(): T? = withContext(Dispatchers.Main.immediate) {
    suspendCancellableCoroutine { cont ->
        var registering = true
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                // observeForever hands over the value already held at once; only a later one counts.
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
