package com.torleren.base.webview

import android.webkit.WebChromeClient

/**
 * Base of the app's WebChromeClients; subclasses override the callbacks they handle.
 */
open class BaseWebChromeClient : WebChromeClient()
