/*
 * Gson deserializer for CharSequence that maps JSON null to null and any other element to its
 * asString value.
 */
package com.torleren.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object CharSequenceDeserializer : JsonDeserializer<CharSequence?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = if (json.isJsonNull) null else json.asString
}
