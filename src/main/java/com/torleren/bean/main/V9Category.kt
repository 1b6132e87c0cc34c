/*
 * Models one category; AllCategory is a shared id 0 entry with no request_url.
 */
package com.torleren.bean.main

data class V9Category(val id: Int, val title: String? = null, val request_url: String? = null) {
    companion object {
        val AllCategory = V9Category(0, "全部")
    }
}
