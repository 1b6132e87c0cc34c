/*
 * Parcelable holder for a welcome message's id, name and portrait, which can be built from a User
 * and turned into JSON.
 */
package com.torleren.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class WelcomeMessageUser(var id: Int = 0, var name: String? = null, var portrait: String? = null) : Parcelable {

    constructor(user: User) : this(user.uid, user.username, user.headimgurl)

    fun toJson(): JSONObject {
        val obj = JSONObject()
        // putOpt leaves out name or portrait when they are null.
        obj.putOpt("id", this.id)
        obj.putOpt("name", this.name)
        obj.putOpt("portrait", this.portrait)
        return obj
    }
}
