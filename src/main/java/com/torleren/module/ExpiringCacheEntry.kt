/*
 * Treats a saved timestamp as valid until timeoutMillis have passed; e.g. saved at 1000 with
 * timeout 500, it stays valid through 1500.
 */
package com.torleren.module

class ExpiringCacheEntry<T>(
    serializer: Serializer<T>,
    private val timeoutMillis: Long
) : ExpiringSerializer<T>(serializer) {

    override fun isValidTimestamp(localSavedTimeMillis: Long): Boolean {
        val now = System.currentTimeMillis()
        return localSavedTimeMillis + timeoutMillis >= now
    }
}
