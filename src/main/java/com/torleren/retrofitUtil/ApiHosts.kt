package com.torleren.retrofitUtil

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Hosts of the configured API servers (ApiUrlConfig: API, old API and gateway URLs, which may point at a
 * debug host such as 127.0.0.1).
 */
private val configuredApiHosts: Set<String> by lazy {
    listOf(ApiUrlConfig.apiUrl, ApiUrlConfig.apiHostUrl, ApiUrlConfig.gatewayUrl)
        .mapNotNull { it?.toHttpUrlOrNull()?.host }
        .toSet()
}

/**
 * True for a host of the app's own API servers: one of the configured API hosts, or a host under the
 * app's domains. Only these requests get the session token and the signature.
 */
fun String.isApiHost(): Boolean {
    val host = lowercase()
    return host in configuredApiHosts ||
            listOf(UrlConstants.DOMAIN, UrlConstants.DOMAIN_NET).any { host == it || host.endsWith(".$it") }
}
