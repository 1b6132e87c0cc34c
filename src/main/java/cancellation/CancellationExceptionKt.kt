/*
 * Creates java.util.concurrent.CancellationException values that record a cause, taking either an
 * explicit message or the cause's toString() as the message; noOp does nothing.
 */
package cancellation

import java.util.concurrent.CancellationException

@SinceKotlin(version = "1.4")
public inline fun cancellationWithMessage(message: String?, cause: Throwable?): CancellationException =
    CancellationException(message).apply { initCause(cause) }

@SinceKotlin(version = "1.4")
public inline fun cancellationFromCause(cause: Throwable?): CancellationException =
    CancellationException(cause?.toString()).apply { initCause(cause) }

@SinceKotlin(version = "1.4")
public fun noOp() {}
