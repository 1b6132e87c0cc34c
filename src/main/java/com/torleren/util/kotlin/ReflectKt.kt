/*
 * Reflection helper that unwraps InvocationTargetException so callers see the invoked method's own
 * exception.
 */
package com.torleren.util.kotlin

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * 在 [target] 上调用本方法（[args] 为 null 时不带参数）；被调用方法抛出的异常原样抛出
 */
fun Method.invokeOn(target: Any?, args: Array<out Any?>?): Any? = try {
    if (args == null) invoke(target) else invoke(target, *args)
} catch (e: InvocationTargetException) {
    // If the wrapper holds no target exception, the wrapper itself is rethrown.
    throw e.targetException ?: e
}
