/*
 * An optional title and image pair, attached to a Notification through its media field.
 */
package com.torleren.bean

data class NotifyMedia(
    var title: String? = null,
    var image: String? = null,
)
