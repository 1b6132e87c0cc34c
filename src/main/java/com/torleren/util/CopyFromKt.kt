package com.torleren.util

import java.lang.reflect.Modifier

/**
 * Copies every instance field of [source] into this object (same class), so one instance can be
 * kept for a screen's whole life and refreshed in place. A null [source] leaves it unchanged.
 */
fun <T : Any> T.copyFrom(source: T?): T {
    source ?: return this
    var type: Class<*>? = javaClass
    while (type != null && type != Any::class.java) {
        for (field in type.declaredFields) {
            if (Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            field.set(this, field.get(source))
        }
        type = type.superclass
    }
    return this
}
