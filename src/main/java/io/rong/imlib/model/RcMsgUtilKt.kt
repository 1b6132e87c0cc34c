/*
 * Extension functions copy a MessageContent's user info and mention info to and from a JSONObject
 * and a Parcel. Each pair must stay symmetric, and the Parcel reader has to take fields in the
 * exact order the writer put them.
 */
@file:JvmName("RcMsgUtilKt")

package io.rong.imlib.model

import android.os.Parcel
import io.rong.common.ParcelUtils
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun MessageContent.getGeneralField(jo: JSONObject) {
    if (jo.has("user")) {
        userInfo = parseJsonToUserInfo(jo.getJSONObject("user"))
    }
    if (jo.has("mentionedInfo")) {
        mentionedInfo = parseJsonToMentionInfo(jo.getJSONObject("mentionedInfo"))
    }
}

@Throws(JSONException::class)
fun MessageContent.putGeneralField(jo: JSONObject) {
    // putOpt leaves a key out when its value is null, so an absent key on read means none was set.
    jo.putOpt("user", getJSONUserInfo())
    jo.putOpt("mentionedInfo", getJsonMentionInfo())
}

fun MessageContent.putGeneralField(output: Parcel) {
    ParcelUtils.writeToParcel(output, userInfo)
    ParcelUtils.writeToParcel(output, mentionedInfo)
}

/**
 * Read userInfo before mentionedInfo, matching the write order above.
 */
fun MessageContent.getGeneralField(input: Parcel) {
    userInfo = ParcelUtils.readFromParcel(input, UserInfo::class.java)
    mentionedInfo = ParcelUtils.readFromParcel(input, MentionedInfo::class.java)
}
