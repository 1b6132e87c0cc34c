/*
 * Keeps an IntArray in a single string preference as comma-separated numbers, converting in both
 * directions.
 */
package com.torleren.util.sp

internal class IntArraySpDelegate(saver: AbsSpSaver.NamedSpProperty<String?>) :
    PreferenceAdapter<String?, IntArray>(saver) {

    internal constructor(name: String) : this(StringPreference(name))

    override fun fromStored(value: String?): IntArray {
        // A null or blank stored string reads as an empty array.
        if (value.isNullOrBlank()) {
            return IntArray(0)
        }
        val split = value.split(",")
        // Entries that do not parse become -1, so "1,x,3" reads as [1, -1, 3].
        return IntArray(split.size) { split[it].toIntOrNull() ?: -1 }
    }

    override fun toStored(value: IntArray): String =
        value.joinToString(",")
}
