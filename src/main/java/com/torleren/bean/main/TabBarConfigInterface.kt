package com.torleren.bean.main

/**
 * One tab of a server tab-bar config: the page's class name (or a web URL) and its title.
 */
interface TabBarConfigInterface {
    val class_name: String?
    val title: String?
}
