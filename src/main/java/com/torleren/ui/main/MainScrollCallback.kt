package com.torleren.ui.main

/**
 * Implemented by the main screen: a tab's list reports whether it has scrolled far enough from the
 * top for the bottom bar to offer "back to top".
 */
interface MainScrollCallback {
    fun onScrolledBeyondTop(beyondTop: Boolean)
}
