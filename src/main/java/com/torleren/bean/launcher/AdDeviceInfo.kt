/*
 * Holds device attributes as twenty nullable, mutable strings that all default to null, so an
 * instance can be built empty and filled in one field at a time.
 */
package com.torleren.bean.launcher

/**
 * Being a data class, equals, hashCode and copy cover all twenty fields, including any still left
 * null.
 */
data class AdDeviceInfo(
        var access: String? = null,
        var aid: String? = null,
        var android_id: String? = null,
        var carrier: String? = null,
        var client_ip: String? = null,
        var cp: String? = null,
        var cpu: String? = null,
        var device: String? = null,
        var dit: String? = null,
        var imei: String? = null,
        var is_jb: String? = null,
        var mac: String? = null,
        var oaid: String? = null,
        var os: String? = null,
        var osv: String? = null,
        var sh: String? = null,
        var sst: String? = null,
        var sut: String? = null,
        var sw: String? = null,
        var brand: String? = null
)
