package id

import com.torleren.bean.IdGetter

/**
 * Builds the [FilterList]s of id items (banner cards and the ads that replace them).
 */
object IdListFactory {

    /**
     * A [FilterList] over [items]; a mutable list is used as it is (so changes through the
     * filter list reach it), any other list is copied.
     */
    @JvmStatic
    fun create(items: List<IdGetter>, loop: Boolean, removable: (IdGetter) -> Boolean): FilterList<IdGetter> {
        @Suppress("UNCHECKED_CAST")
        val source = items as? MutableList<IdGetter> ?: items.toMutableList()
        return FilterList(source, loop, removable)
    }
}
