/*
 * Reads loosely typed JSON values into a nullable Boolean for Gson and writes them back as
 * numbers, choosing a read branch by the next token's type.
 */
package com.torleren.util

import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 要解决的问题：有些接口本应为boolean，却传过来的是int或字符串。用这个适配方法，统一处理Boolean字段：1、"1"、true 都视为true。
 *
 * <pre>
 *     @formatter:off
 *     gsonBuilder.registerTypeAdapterFactory(BooleanTypeAdapter.factory)
 *     @formatter:on
 * </pre>
 * */
object BooleanTypeAdapter : TypeAdapter<Boolean?>() {
    /**
     * Covers both the primitive and the boxed Boolean type, so boolean and Boolean? fields share
     * this adapter.
     */
    val factory: TypeAdapterFactory = TypeAdapters.newFactory(Boolean::class.java, Boolean::class.javaObjectType, BooleanTypeAdapter)

    override fun write(out: JsonWriter, value: Boolean?) {
        out.value(if (value == true) 1L else 0L)
    }

    override fun read(`in`: JsonReader): Boolean? {
        return when (`in`.peek()) {
            JsonToken.NULL -> {
                `in`.nextNull()
                null
            }

            // True for "1" or for "true" in any letter case; "0" or "yes" give false.
            JsonToken.STRING -> `in`.nextString().run {
                "1" == this || toBoolean()
            }

            // Only the number 1 is true, so 0 and 2 both read false.
            JsonToken.NUMBER -> 1 == `in`.nextInt()
            else -> `in`.nextBoolean()
        }
    }
}
