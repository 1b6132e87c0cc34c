/*
 * Streams a SparseLongArray to and from a JSON object whose names are the int keys and whose
 * values are longs. JSON null and a null array map to each other in both directions.
 */
package com.torleren.util

import android.os.Build
import android.util.SparseLongArray
import androidx.annotation.RequiresApi
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * SparseLongArray only exists from this API level on.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class SparseLongArrayAdapter : TypeAdapter<SparseLongArray?>() {
    override fun read(reader: JsonReader): SparseLongArray? {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it.
            reader.nextNull()
            return null
        }
        val result = SparseLongArray()
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"3":10} stores key 3 with value 10; a repeated name overwrites the
            // earlier value.
            val index = Integer.parseInt(reader.nextName())
            result.put(index, reader.nextLong())
        }
        reader.endObject()
        return result
    }

    override fun write(writer: JsonWriter, src: SparseLongArray?) {
        if (src == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        for (i in 0 until src.size()) {
            val key = src.keyAt(i)
            val value = src.valueAt(i)
            writer.name(key.toString()).value(value)
        }

        writer.endObject()
    }
}
