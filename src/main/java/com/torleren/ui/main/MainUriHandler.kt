/*
 * Contract for pages that receive in-app URIs forwarded by MainDeepLinkHandler's dispatch.
 */
package com.torleren.ui.main

import android.net.Uri

interface MainUriHandler {

    /**
     * 处理uri
     */
    fun handleUri(uri: Uri)
}
