/*
 * Backs properties with the JSONObject entry named after the property.
 */
package com.torleren.util.kotlin

import org.json.JSONObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 对name执行get, set
 */
class JsonObjectDelegate : ReadWriteProperty<JSONObject, Any?> {
    override fun getValue(thisRef: JSONObject, property: KProperty<*>): Any? = thisRef[property.name]
    override fun setValue(thisRef: JSONObject, property: KProperty<*>, value: Any?) {
        // putOpt ignores null, so assigning null keeps the old value.
        thisRef.putOptional(property.name, value)
    }
}
