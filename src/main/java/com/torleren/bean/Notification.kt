/*
 * Models one notification entry that exposes its id through IdGetter and carries an observable
 * delete flag for DeleteMode; type is a plain string, and the companion names two values for it,
 * message and broadcast.
 */
package com.torleren.bean

import androidx.databinding.ObservableBoolean

data class Notification(
        override var id: Int = 0,
        var icon: String? = null,
        var link: String? = null,
        var create_time: String? = null,
        var type: String? = null,
        var message: String? = null,
        var btn: String? = null,
        var main_title: String? = null,
        var media: NotifyMedia? = null,
) : IdGetter, DeleteMode {

    /**
     * Declared in the class body, so it stays out of equals, hashCode and copy, and each copy
     * starts at false; transient also makes serializers that honour that modifier skip it.
     */
    @Transient
    override val delete: ObservableBoolean = ObservableBoolean(false)

    companion object {
        const val TYPE_MESSAGE = "message"
        const val TYPE_BROADCAST = "broadcast"
    }
}
