package id

import com.torleren.bean.IdGetter

/**
 * 创建以 [IdGetter] 为元素的 [FilterList]
 */
object IdListFactory {

    /** 以 [list] 为源、[filter] 为条件的过滤列表，[exclude] 见 [FilterList] */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun create(list: MutableList<out IdGetter>, exclude: Boolean, filter: (IdGetter) -> Boolean): FilterList<IdGetter> =
        FilterList(list as MutableList<IdGetter>, exclude, filter)
}
