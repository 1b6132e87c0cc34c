/*
 * Holds a built-in filter entry and derives the URL of its thumbnail from the folder name.
 */
package com.torleren.bean

data class PLBuiltinFilter(
        /**
         * Asset中文件夹的名称
         */
        var name: String? = null,
        var shownName: String? = null
) {
    /**
     * Rebuilt on every read; a null name puts the text null into the path.
     */
    val assetFilePath: String
        get() = "file:///android_asset/filters/$name/thumb.webp"
}
