/*
 * Gets a generic-aware Type for T from an anonymous Gson TypeToken.
 */
package com.torleren.util.kotlin

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T : Any> typeOf(): Type = object : TypeToken<T>() {}.type
