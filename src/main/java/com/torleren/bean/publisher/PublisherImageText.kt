/*
 * Parcelable publisher article entry with title, thumbnail, page address and tags; every field
 * except id may be null.
 */
package com.torleren.bean.publisher

import android.os.Parcelable
import com.torleren.bean.main.MainRecommendDomain
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublisherImageText(
    val id: Int = 0,
/**
* 文章标题
*/
val title: String? = null,
/**
* 文章缩略图
*/
val cover: String? = null,
/**
* 文章地址
*/
val page: String? = null,
val category_tags: List<MainRecommendDomain>? = null,
) : Parcelable
