/*
 * Holds the bottom tab bar settings read from JSON with Gson: one background, a list of tab
 * entries and shared text styling.
 */
package com.torleren.bean.main

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that part unset instead of
 * failing.
 */
data class MainNavigationConfig(
    val tabbarBg: TabbarBg?,
    val tabbarItems: List<TabbarItem>?,
    val tabbarText: TabbarText?
) {
    data class TabbarBg(
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("background_image")
        val backgroundImage: String?
    )

    data class TabbarText(
        val color: String?,
        val font: Float?,
        @SerializedName("selected_color")
        val selectedColor: String?
    )

    /**
     * class_name and title override TabBarConfigInterface members, so they keep its names and
     * match JSON keys spelled the same way.
     */
    data class TabbarItem(
        val image: String?,
        val index: Int?,
        override val class_name: String?,
        @SerializedName("scroll_image")
        val scrollImage: String?,
        @SerializedName("scroll_title")
        val scrollTitle: String?,
        @SerializedName("selected_image")
        val selectedImage: String?,
        override val title: String?,
        /**
         * 跳转页面的页面链接(安卓端路由)
         */
        val page: String?
    ) : TabBarConfigInterface
}
