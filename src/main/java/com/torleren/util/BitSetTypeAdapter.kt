/*
 * Gson adapter that stores a BitSet as a JSON array holding the indices of its set bits.
 */
package com.torleren.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.BitSet

internal object BitSetTypeAdapter : TypeAdapter<BitSet>() {

    /**
     * A JSON null comes back as an empty BitSet, never as null. For example, [0,3] sets bits 0 and
     * 3. A negative index makes BitSet.set throw.
     */
    override fun read(reader: JsonReader): BitSet {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return BitSet()
        }
        return BitSet().apply {
            reader.beginArray()
            while (reader.peek() != JsonToken.END_ARRAY) {
                val index = reader.nextInt()
                set(index)
            }
            reader.endArray()
        }
    }

    /**
     * Writes the set indices in ascending order. For example, bits {1,4} become [1,4] and an empty
     * set becomes [].
     */
    override fun write(writer: JsonWriter, value: BitSet?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.apply {
            beginArray()
            var index = value.nextSetBit(0)
            while (index >= 0) {
                value(index.toLong())
                // Searching from index + 1 moves past the bit just written, so each bit is visited
                // only once.
                index = value.nextSetBit(index + 1)
            }
            endArray()
        }

    }
}
