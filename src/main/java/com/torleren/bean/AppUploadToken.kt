/*
 * Holds upload credentials (key id, secret, security token and expiration) with the region, domain
 * and bucket; every field is nullable and defaults to null.
 */
package com.torleren.bean

data class AppUploadToken(
    var AccessKeyId: String? = null,
    var AccessKeySecret: String? = null,
    var Expiration: String? = null,
    var SecurityToken: String? = null,
    var region: String? = null,
    var domain: String? = null,
    var bucket: String? = null,
)
