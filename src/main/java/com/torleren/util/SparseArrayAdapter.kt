/*
 * Converts between an Android SparseArray and a JSON object whose member names are the int keys
 * written in decimal. Each value goes through Gson's context, so the element type comes from the
 * array's type argument. JSON null and a null array map to each other in both directions.
 */
package com.torleren.util

import android.util.SparseArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class SparseArrayAdapter : JsonSerializer<SparseArray<*>?>, JsonDeserializer<SparseArray<*>?> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SparseArray<*>? {
        if (json == JsonNull.INSTANCE) {
            return null
        }
        // Needs a parameterized type such as SparseArray<String>; a raw SparseArray type fails
        // this cast.
        val type = (typeOfT as ParameterizedType).actualTypeArguments[0]
        val map = SparseArray<Any?>()
        val jsonObject = json.asJsonObject
        for (key in jsonObject.keySet()) {
            // Names must be decimal ints: "12" becomes key 12, while a non-numeric name makes
            // parseInt throw NumberFormatException.
            val keyAsInt = Integer.parseInt(key)
            map.put(keyAsInt, context.deserialize<Any?>(jsonObject[key], type))
        }
        return map
    }

    override fun serialize(src: SparseArray<*>?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        if (src == null) {
            return JsonNull.INSTANCE
        }

        val result = JsonObject()
        // Walks by index, so the object's members come out in the SparseArray's ascending key
        // order.
        for (i in 0 until src.size()) {
            val key = src.keyAt(i)
            val value = src.valueAt(i)
            result.add(key.toString(), context.serialize(value))
        }
        return result
    }
}
