/*
 * Read-only value holding an integer id with a nullable title and icon; equality compares all
 * three fields.
 */
package com.torleren.bean.main

data class MainLiveMenu(val id: Int, val title: String?, val icon: String?)
