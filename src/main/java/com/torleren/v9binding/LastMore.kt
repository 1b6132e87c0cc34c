/*
 * Wraps a single section value of any type, with value-based equality.
 */
package com.torleren.v9binding

data class LastMore<Section>(val section:Section)
