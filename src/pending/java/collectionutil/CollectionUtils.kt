/*
 * Merges collections into an insertion-ordered set, and filters nullable h_2 items into a
 * CompactList.
 */
package collectionutil

import kotlin.reflect.jvm.internal.impl.resolve.scopes.h_2

import listutil.CompactList

fun <T> Collection<T>?.mergeCollections(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return this
    return if (this == null) {
        collection
    } else if (this is LinkedHashSet) {
        // A LinkedHashSet receiver is changed in place; other receivers are copied, which drops
        // duplicates.
        addAll(collection)
        this
    } else {
        LinkedHashSet(this).also { it.addAll(collection) }
    }
}

fun Iterable<h_2?>.filterMeaningful(): CompactList<h_2> {
    return mapNotNullTo(CompactList()) {
        it?.takeUnless { it === h_2.c_2.b }
    }
}
