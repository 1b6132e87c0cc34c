package com.torleren.base.webview

import android.content.Context
import android.content.res.Resources
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader

/**
 * Serves the Android system's own resources to web pages: a path "type/name" (e.g. "drawable/ic_menu_share.png"),
 * the extension only giving the mime type, is looked up in the "android" package. Unknown paths get null.
 */
class OsResourcesPathHandler(context: Context) : WebViewAssetLoader.PathHandler {

    private val resources: Resources = Resources.getSystem()

    override fun handle(path: String): WebResourceResponse? {
        val slash = path.indexOf('/')
        if (slash <= 0 || slash == path.length - 1) return null
        val type = path.substring(0, slash)
        val fileName = path.substring(slash + 1)
        val name = fileName.substringBefore('.')
        val id = resources.getIdentifier(name, type, "android")
        if (id == 0) return null
        return try {
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', ""))
            WebResourceResponse(mimeType, null, resources.openRawResource(id))
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
