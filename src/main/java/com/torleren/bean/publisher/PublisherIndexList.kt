/*
 * Publisher index page data, split into banner, newest, recommend and category sections, each of
 * which may be null.
 */
package com.torleren.bean.publisher

import com.google.gson.annotations.SerializedName
import com.torleren.bean.main.Flash

data class PublisherIndexList(
    val banner: Title<Flash>?,
    val newest: Title<Publisher>?,
    val recommend: Title<Publisher>?,
    val category: Title<Category>?,
) {
    data class Title<T>(
        val title: String = "",
        var data: List<T>? = emptyList(),
    )

    /**
     * Gson reads the snake_case JSON keys category_id and category_content_ids into these
     * camelCase properties.
     */
    data class Category(
        val title: String = "",
        @SerializedName("category_id")
        val categoryId: String = "",
        @SerializedName("category_content_ids")
        val categoryContentIds: IntArray = intArrayOf(),
    )

}
