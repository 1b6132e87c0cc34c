/*
 * Holds navigation data read from JSON through Gson: logos, tab categories and the user avatar,
 * each nullable and null by default.
 */
package com.torleren.bean.main

import com.google.gson.annotations.SerializedName

/**
 * The JSON key user_avatar fills userAvatar.
 */
data class MainV9Navigation(
    val logo: String? = null,
    val logo_page: String? = null,
    val categories: List<Category>? = null,
    @SerializedName("user_avatar")
    val userAvatar: String? = null,
) {
    /**
     * Each category supplies title and class_name for TabBarConfigInterface.
     */
    data class Category(
        override val title: String? = null,
        override val class_name: String? = null,
    ) : TabBarConfigInterface
}
