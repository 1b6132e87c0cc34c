/*
 * Immutable holder for a push poster's title, cover and page, all of them optional.
 */
package com.torleren.bean

data class PushPoster(val title: String? = null, val cover: String? = null, val page: String? = null)
