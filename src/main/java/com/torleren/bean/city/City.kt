/*
 * Describes a named city with a numeric code, defaulting to 0, and an optional list of nested
 * cities, forming a tree.
 */
package com.torleren.bean.city

data class City(
    val name: String,
    val code: Int = 0,
    val city: List<City>? = null)
