/*
 * Converts values of type T to and from JSON streams with Gson. The runtime Type passed in keeps
 * generic arguments that erasure would otherwise lose. A shared Gson instance registers adapters
 * for SparseArray and SparseLongArray, plus a Boolean adapter factory. The companion's reified
 * helpers capture T through a TypeToken and return either the plain converter or one wrapped with
 * gzip.
 */
package com.torleren.module

import android.util.SparseArray
import android.util.SparseLongArray
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torleren.util.BooleanTypeAdapter
import com.torleren.util.SparseArrayAdapter
import com.torleren.util.SparseLongArrayAdapter
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

class GsonConverter<T>(
    private val gson: Gson = defaultGson,
    private val type: Type
) : Serializer<T> {

    /**
     * The use block closes the reader, and with it inputStream. Gson yields null for empty input,
     * which is why the result is nullable.
     */
    override fun read(inputStream: InputStream): T? =
        inputStream.reader().buffered().use { reader -> gson.fromJson<T>(reader, type) }

    override fun write(outputStream: OutputStream, obj: T) {
        outputStream.writer().buffered().use { writer ->
            gson.toJson(obj, writer)
            // Pushes the buffered text out before use closes the writer and, with it,
            // outputStream.
            writer.flush()
        }
    }

    companion object {
        val defaultGson = GsonBuilder()
            .registerTypeAdapter(SparseArray::class.java, SparseArrayAdapter())
            .registerTypeAdapterFactory(BooleanTypeAdapter.factory)
            .registerTypeAdapter(object : TypeToken<SparseLongArray>() {}.type, SparseLongArrayAdapter())
            .create()

        /**
         * Being inline and reified lets the anonymous TypeToken subclass record the caller's full
         * T, for example List<String> rather than a raw List.
         */
        inline fun <reified T> createGsonConverter(): GsonConverter<T> {
            val type = object : TypeToken<T>() {}.type
            return GsonConverter(type = type)
        }

        /**
         * Wraps the same JSON converter with gzip; LauncherCache and TalkersListCache are built
         * this way.
         */
        inline fun <reified T> createGzipConverter(): GzipSerializer<T> {
            val type = object : TypeToken<T>() {}.type
            return gzip(GsonConverter(type = type))
        }
    }
}
