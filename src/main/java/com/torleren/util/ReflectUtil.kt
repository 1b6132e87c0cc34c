/*
 * Reflection helpers that return the name of the first final property whose value equals a given
 * value. A null value always yields null.
 */
package com.torleren.util

import kotlin.reflect.KClass
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.kotlinProperty

/**
 * 查找[KClass]中值等于[value]的 final 属性名
 */
internal fun <T> KClass<*>.findFinalPropertyName(value: T?): String? {
    // For a Kotlin object, the object instance is passed as the receiver when reading each
    // declared property.
    return if (isObject()) {
        findFinalKotlinPropertyName(this, value)
    } else {
        findFinalKotlinMemberPropertyName(this, value)
    }
}

internal fun <T> findFinalKotlinPropertyName(kClass: KClass<*>, value: T?): String? {
    if (value == null) {
        return null
    }
    return kClass
        .declaredMemberProperties
        .filter { it.isFinal }
        .firstOrNull {
            // Compares using ==, so any property with an equal value matches, and declaration
            // order decides between ties.
            it.getter.call(kClass.objectInstance) == value
        }?.name
}

internal fun <T> findFinalKotlinMemberPropertyName(kClass: KClass<*>, value: T?): String? {
    if (value == null) {
        return null
    }
    return kClass
        .memberProperties
        .filter { it.isFinal }
        .firstOrNull {
            it.getter.call() == value
        }?.name
}

internal fun <T> Class<*>.findFinalJavaFieldName(value: T?): String? {
    if (value == null) {
        return null
    }
    return this
        .declaredFields
        .mapNotNull { it.kotlinProperty }
        .filter { it.isFinal }
        .firstOrNull { it.getter.call() == value }?.name
}

/**
 * True only for object declarations, which have a single instance.
 */
internal fun KClass<*>.isObject() = objectInstance != null
