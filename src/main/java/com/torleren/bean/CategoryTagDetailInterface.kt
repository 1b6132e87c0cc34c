/*
 * Exposes an item's category tags as a nullable list.
 */
package com.torleren.bean

import com.torleren.bean.main.MainRecommendDomain

/** 列表项的分类标签 */
interface CategoryTagDetailInterface {
    val category_tags: List<MainRecommendDomain>?
}
